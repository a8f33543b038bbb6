/*
 * Contract for wire bodies: write and read must handle fields in the same order.
 */
package model.io;

/** A packet body: writes its fields to a Payload in a fixed order, and reads them back. */
public interface Record {

    /**
     * Appends this record's fields to the payload, one after another.
     */
    void write(Payload out);

    /**
     * Fills this record's fields from the payload, taking values in the same order that write
     * emits them.
     */
    void read(Payload in);
}
