/*
 * The setters store values without raising marks. A caller must also call markField with 4, 32 or
 * 16 for each value that should be sent.
 */
package proto.role;

import model.io.Payload;
import model.io.Record;

/**
 * The create-role request: the name (mark 4), the variant (mark 32) and the class code
 * (mark 16). Each mark follows the value it marks.
 */
public class CreateRoleRequest implements Record {

    private int marks;
    private String name;
    private short variant;
    private byte classCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(short variant) {
        this.variant = variant;
    }

    /**
     * The overload is chosen by argument type: a short argument sets variant and a byte sets
     * classCode, so setValue((byte) 3) sets the class code.
     */
    public void setValue(byte classCode) {
        this.classCode = classCode;
    }

    public void markField(int bit) {
        marks |= bit;
    }

    public String getName() {
        return name;
    }

    public short getVariant() {
        return variant;
    }

    public byte getClassCode() {
        return classCode;
    }

    @Override
    public void write(Payload out) {
        // Values follow in the order name, variant, classCode, not in bit order. For example,
        // marks 20 writes the mark word, then the name, then the class code byte.
        out.put(marks);
        if ((marks & 4) != 0) {
            out.put(name);
        }
        if ((marks & 32) != 0) {
            out.put(variant);
        }
        if ((marks & 16) != 0) {
            out.put(classCode);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 4) != 0) {
            name = in.getString();
        }
        if ((marks & 32) != 0) {
            variant = in.getShort();
        }
        if ((marks & 16) != 0) {
            classCode = in.getByte();
        }
    }
}
