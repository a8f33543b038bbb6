/*
 * Describes a chapter slot, both as a request and as a listed entry. An int of marks leads the
 * record, with bits 1, 2, 4, 8, 16, 32 and 64 flagging type, target id, amount, level, price text,
 * time text and entry id. Each setter sets its own bit so that write includes the field. The id,
 * name, index, page and selected index always travel. read takes the flagged fields in the same
 * order as write, so a reply's marks decide which fields are filled and what the has methods
 * report.
 */
package model.chapter;

import model.io.Payload;
import model.io.Record;

/**
 * A chapter slot or plot unit: sent to choose it, and listed in plot grids with its price and time.
 */
public class Slot implements Record {

    private int marks;
    private byte id;
    private int type;
    private int targetId;
    private String name = "";
    private byte index;
    private byte amount;
    private byte level;
    private String priceText = "";
    private String timeText = "";
    private int entryId;
    private int page;
    private int selectedIndex;

    public byte getId() {
        return id;
    }

    /**
     * Sets no mark, because the id is written in every record.
     */
    public void setId(byte id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
        marks |= 1;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
        marks |= 2;
    }

    public String getName() {
        return name;
    }

    public byte getIndex() {
        return index;
    }

    public byte getAmount() {
        return amount;
    }

    public boolean hasAmount() {
        return (marks & 4) != 0;
    }

    public void setAmount(byte amount) {
        this.amount = amount;
        marks |= 4;
    }

    public byte getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return (marks & 8) != 0;
    }

    public void setLevel(byte level) {
        this.level = level;
        marks |= 8;
    }

    public String getPriceText() {
        return priceText;
    }

    public boolean hasPriceText() {
        return (marks & 16) != 0;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
        marks |= 16;
    }

    public String getTimeText() {
        return timeText;
    }

    public boolean hasTimeText() {
        return (marks & 32) != 0;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
        marks |= 32;
    }

    public int getEntryId() {
        return entryId;
    }

    public boolean hasEntryId() {
        return (marks & 64) != 0;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
        marks |= 64;
    }

    public int getPage() {
        return page;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void write(Payload out) {
        // Example: after setType and setEntryId the marks are 1 | 64 = 65, so the body is marks,
        // id, type, name, index, entry id, page and selected index.
        out.put(marks);
        out.put(id);
        if ((marks & 1) != 0) {
            out.put(type);
        }
        if ((marks & 2) != 0) {
            out.put(targetId);
        }
        out.put(name);
        out.put(index);
        if ((marks & 4) != 0) {
            out.put(amount);
        }
        if ((marks & 8) != 0) {
            out.put(level);
        }
        if ((marks & 16) != 0) {
            out.put(priceText);
        }
        if ((marks & 32) != 0) {
            out.put(timeText);
        }
        if ((marks & 64) != 0) {
            out.put(entryId);
        }
        out.put(page);
        out.put(selectedIndex);
    }

    @Override
    public void read(Payload in) {
        // Marks are replaced, not merged, but a field whose bit is clear keeps its earlier value.
        // Test the has methods rather than trusting the getter values.
        marks = in.getInt();
        id = in.getByte();
        if ((marks & 1) != 0) {
            type = in.getInt();
        }
        if ((marks & 2) != 0) {
            targetId = in.getInt();
        }
        name = in.getString();
        index = in.getByte();
        if ((marks & 4) != 0) {
            amount = in.getByte();
        }
        if ((marks & 8) != 0) {
            level = in.getByte();
        }
        if ((marks & 16) != 0) {
            priceText = in.getString();
        }
        if ((marks & 32) != 0) {
            timeText = in.getString();
        }
        if ((marks & 64) != 0) {
            entryId = in.getInt();
        }
        page = in.getInt();
        selectedIndex = in.getInt();
    }
}
