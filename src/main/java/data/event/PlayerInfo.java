package data.event;

import model.io.Payload;
import model.io.Record;

/** Trial info (current, required, level); sent to claim a reward. */
public class PlayerInfo implements Record {

    private int marks;
    private short itemId;
    private int count;
    private int current;
    private int required;
    private byte level;

    public void setItemId(short itemId) {
        this.itemId = itemId;
        marks |= 1;
    }

    public void setCount(int count) {
        this.count = count;
        marks |= 2;
    }

    public int getCurrent() {
        return current;
    }

    public int getRequired() {
        return required;
    }

    public byte getLevel() {
        return level;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(itemId);
        }
        if ((marks & 2) != 0) {
            out.put(count);
        }
        out.put(current);
        out.put(required);
        out.put(level);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            itemId = in.getShort();
        }
        if ((marks & 2) != 0) {
            count = in.getInt();
        }
        current = in.getInt();
        required = in.getInt();
        level = in.getByte();
    }
}
