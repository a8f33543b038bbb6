/*
 * Pairs a fixed opcode with a body that can change. A packet to send starts empty and gathers
 * records through write and its other names. A received packet wraps the bytes read from the
 * network, and read parses them into a record. getBody turns the body into bytes for sending.
 * Every opcode getter returns the same value.
 */
package engine.core.net;

import model.io.Payload;
import model.io.Record;

/** A message to or from the server: an opcode and a body of fields in the Payload format. */
public class Packet {

    private final short opcode;
    private Payload body = new Payload();

    public Packet(short opcode) {
        this.opcode = opcode;
    }

    /** A received packet. */
    public Packet(short opcode, byte[] body) {
        this.opcode = opcode;
        this.body = new Payload(body);
    }

    public static Packet create(short opcode) {
        return new Packet(opcode);
    }

    public static Packet obtain(short opcode) {
        return create(opcode);
    }

    public static Packet of(short opcode) {
        return create(opcode);
    }

    /** Appends the record's fields to the body. */
    public void write(Record record) {
        // Each call appends, so records are written in the order of the calls and must be read
        // back in that order.
        record.write(body);
    }

    public void put(Record record) {
        write(record);
    }

    public void setBody(Record record) {
        write(record);
    }

    public void setPayload(Record record) {
        write(record);
    }

    /** Fills the record from the body, from its start. */
    public void read(Record record) {
        // Rewinding lets the same packet be read more than once, each time from its first field.
        record.read(body.rewind());
    }

    public void readInto(Record record) {
        read(record);
    }

    /** Empties the body. */
    public void reset() {
        // Swaps in a new Payload instead of clearing the old one; the opcode stays the same.
        body = new Payload();
    }

    public byte[] getBody() {
        return body.toByteArray();
    }

    public short getOpcode() {
        return opcode;
    }

    public short getId() {
        return opcode;
    }

    public short getType() {
        return opcode;
    }

    public short getCode() {
        return opcode;
    }

    public short getCommand() {
        return opcode;
    }
}
