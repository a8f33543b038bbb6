/*
 * Serves as both the byte writer and the byte reader for every record. Puts append to an in-memory
 * buffer through a data output stream. Reading uses a separate input that rewind builds from a
 * copy of the buffer, so bytes put after the last rewind are not visible until rewind is called
 * again. Each record's write and read call these methods in the same order, nesting through the
 * array and optional-record helpers. A Payload can itself be a record, carrying its marks and all
 * its bytes inside another payload.
 */
package model.io;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The field format of every packet body: big-endian numbers, strings as a two-byte length then
 * UTF-8, and, for records with optional fields, an int of field marks written before the fields
 * (a record writes and reads only the fields whose mark is set). Written by requests, read by
 * replies; a Payload sent as it is carries its marks, then the fields put into it.
 */
public class Payload implements Record {

    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(bytes);
    /**
     * Null until the first rewind, so a Payload made with the empty constructor cannot be read
     * before rewind is called.
     */
    private DataInputStream in;
    private int marks;

    public Payload() {
    }

    /** A payload to read the given bytes from. */
    public Payload(byte[] data) {
        try {
            out.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        rewind();
    }

    /** Starts reading again from the first byte. */
    public Payload rewind() {
        in = new DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray()));
        return this;
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    public int size() {
        return bytes.size();
    }

    /** Sets field marks; the first write of a record puts them before its fields. */
    public void mark(int bits) {
        // Bits only accumulate and none can be cleared. They reach the output only when this
        // payload is written as a record.
        marks |= bits;
    }

    public int getMarks() {
        return marks;
    }

    // ---- writing

    public void put(byte value) {
        try {
            out.writeByte(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void put(boolean value) {
        put((byte) (value ? 1 : 0));
    }

    public void put(short value) {
        try {
            out.writeShort(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void put(int value) {
        try {
            out.writeInt(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void put(long value) {
        try {
            out.writeLong(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void put(String value) {
        try {
            // writeUTF writes a two-byte length and modified UTF-8. A null string goes as an empty
            // one, and text longer than 65535 encoded bytes throws, wrapped in
            // UncheckedIOException.
            out.writeUTF(value == null ? "" : value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes an array's length, then each element. */
    public void put(Record[] records) {
        // Lengths are cast to short, so an array must hold at most 32767 elements to read back
        // correctly. A null array is written as length zero and reads back as an empty array.
        put((short) (records == null ? 0 : records.length));
        if (records != null) {
            for (Record record : records) {
                // Each element is written straight through with no presence byte, so every element
                // must be non-null.
                record.write(this);
            }
        }
    }

    /** Writes a record that may be null: a presence byte, then its fields. */
    public void put(Record record) {
        // Example: a null record writes the single byte 0, and a present one writes 1 followed by
        // its fields.
        put(record != null);
        if (record != null) {
            record.write(this);
        }
    }

    /** Writes an array's length, then each element (likewise for the other array types). */
    public void put(byte[] values) {
        // The length goes first so that getBytes knows how many bytes follow. The array must not
        // be null.
        put((short) values.length);
        putBytes(values);
    }

    public void put(short[] values) {
        put((short) values.length);
        for (short value : values) {
            put(value);
        }
    }

    public void put(int[] values) {
        put((short) values.length);
        for (int value : values) {
            put(value);
        }
    }

    public void put(long[] values) {
        put((short) values.length);
        for (long value : values) {
            put(value);
        }
    }

    public void put(String[] values) {
        put((short) values.length);
        for (String value : values) {
            put(value);
        }
    }

    /**
     * Writes raw bytes with no length, so the reader must know the count some other way;
     * write(Payload) relies on this.
     */
    public void putBytes(byte[] data) {
        try {
            out.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- reading

    public byte getByte() {
        try {
            return in.readByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean() {
        return getByte() != 0;
    }

    public short getShort() {
        try {
            return in.readShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getInt() {
        try {
            return in.readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long getLong() {
        try {
            return in.readLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString() {
        try {
            return in.readUTF();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads an array written by put(Record[]), making each element with the factory. */
    public <T extends Record> T[] getArray(java.util.function.IntFunction<T[]> array, java.util.function.Supplier<T> factory) {
        // The short count sizes the array first. Each element is then created and read in turn, so
        // any nested arrays inside it are consumed before the next element starts.
        T[] records = array.apply(getShort());
        for (int i = 0; i < records.length; i++) {
            records[i] = factory.get();
            records[i].read(this);
        }
        return records;
    }

    /** Reads a record written by put(Record): null when it was absent. */
    public <T extends Record> T get(java.util.function.Supplier<T> factory) {
        if (!getBoolean()) {
            return null;
        }
        T record = factory.get();
        record.read(this);
        return record;
    }

    public byte[] getBytes() {
        // A negative count makes this allocation throw NegativeArraySizeException before any byte
        // is read.
        byte[] values = new byte[getShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getByte();
        }
        return values;
    }

    public short[] getShorts() {
        short[] values = new short[getShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getShort();
        }
        return values;
    }

    public int[] getInts() {
        int[] values = new int[getShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getInt();
        }
        return values;
    }

    public long[] getLongs() {
        long[] values = new long[getShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getLong();
        }
        return values;
    }

    public String[] getStrings() {
        String[] values = new String[getShort()];
        for (int i = 0; i < values.length; i++) {
            values[i] = getString();
        }
        return values;
    }

    /** Whether there is more to read. */
    public boolean hasMore() {
        try {
            // For a byte-array input, available gives the bytes left, so this turns false at the
            // end of the copy taken by the last rewind. An IOException counts as nothing left.
            return in.available() > 0;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- as a record

    @Override
    public void write(Payload target) {
        // No length comes before the bytes, so read(Payload) takes everything left in the source.
        // A payload record must therefore be the last field of its container.
        target.put(marks);
        target.putBytes(toByteArray());
    }

    @Override
    public void read(Payload source) {
        // Replaces the marks rather than merging them, and starts a fresh buffer, so earlier
        // content is dropped.
        marks = source.getInt();
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
        // Copies byte by byte until the source runs out, then rewinds so this payload can be read
        // at once.
        while (source.hasMore()) {
            put(source.getByte());
        }
        rewind();
    }
}
