/*
 * Describes one floating battle item. Marks and id always come first. operation follows only when
 * bit 1 is set, and only setOperation sets that bit. After that, name through elapsed always
 * follow in a fixed order. Most fields come only from read, while setId, setOperation and setCount
 * let a caller shape the item before it is sent.
 */
package proto.item;

import model.io.Payload;
import model.io.Record;

/** A floating battle item; sent by id with an operation. */
public class ItemInfo implements Record {

    private int marks;
    private int id;
    /**
     * Has no getter; a received operation is stored but only leaves the object again through
     * write.
     */
    private int operation;
    private String name = "";
    private short level;
    private String guild = "";
    private String owner = "";
    private int ownerId;
    private String description = "";
    private byte tier;
    private byte count;
    private int elapsed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperation(int operation) {
        this.operation = operation;
        marks |= 1;
    }

    public String getName() {
        return name;
    }

    public short getLevel() {
        return level;
    }

    public String getGuild() {
        return guild;
    }

    public String getOwner() {
        return owner;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getDescription() {
        return description;
    }

    public byte getTier() {
        return tier;
    }

    public byte getCount() {
        return count;
    }

    public void setCount(byte count) {
        this.count = count;
    }

    public int getElapsed() {
        return elapsed;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        // operation sits between id and name. Marks 0 writes id and then name; marks 1 writes id,
        // the int operation and then name.
        if ((marks & 1) != 0) {
            out.put(operation);
        }
        out.put(name);
        out.put(level);
        out.put(guild);
        out.put(owner);
        out.put(ownerId);
        out.put(description);
        out.put(tier);
        out.put(count);
        out.put(elapsed);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        if ((marks & 1) != 0) {
            operation = in.getInt();
        }
        name = in.getString();
        // level is a short here, unlike the byte levels of the other records, so the reader and
        // the writer must both use the short form.
        level = in.getShort();
        guild = in.getString();
        owner = in.getString();
        ownerId = in.getInt();
        description = in.getString();
        tier = in.getByte();
        count = in.getByte();
        elapsed = in.getInt();
    }
}
