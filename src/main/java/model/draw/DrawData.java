/*
 * Describes a draw, both as a request and as a displayed entry. After the int of marks the id
 * always travels. Bit 1 groups count and highlight, and bit 2 groups the name and the item lists;
 * each group is written and read as a whole. setCount, setHighlighted and encode all set bit 1, so
 * setting one of the pair also sends the other at its current value.
 */
package model.draw;

import model.card.CardData;
import model.io.Payload;
import model.io.Record;

/** A draw: sent with the id, count and highlight; held with its name and item list. */
public class DrawData implements Record {

    private int marks;
    private int id;
    private byte count;
    private boolean highlighted;
    private String name = "";
    private String[] itemNames = new String[0];
    private byte[] itemCounts = new byte[0];

    /** The draw of a stage card: its id and name, and what it holds. */
    public static DrawData of(CardData card) {
        // Widens the card's short id to int and takes the same name and item arrays the card
        // returns. It sets no marks.
        DrawData data = new DrawData();
        data.id = card.getId();
        data.name = card.getName();
        data.itemNames = card.getMonsterNames();
        data.itemCounts = card.getMonsterCounts();
        return data;
    }

    public int getId() {
        return id;
    }

    /**
     * Sets no mark, because the id always travels.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setCount(byte count) {
        this.count = count;
        marks |= 1;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        marks |= 1;
    }

    public String getName() {
        return name;
    }

    public String[] getItemNames() {
        return itemNames;
    }

    public byte[] getItemCounts() {
        return itemCounts;
    }

    public void encode() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        if ((marks & 1) != 0) {
            out.put(count);
            out.put(highlighted);
        }
        if ((marks & 2) != 0) {
            out.put(name);
            out.put(itemNames);
            out.put(itemCounts);
        }
    }

    @Override
    public void read(Payload in) {
        // Marks are replaced by the reply's. Fields in a group whose bit is clear keep their
        // earlier values.
        marks = in.getInt();
        id = in.getInt();
        if ((marks & 1) != 0) {
            count = in.getByte();
            highlighted = in.getBoolean();
        }
        if ((marks & 2) != 0) {
            name = in.getString();
            itemNames = in.getStrings();
            itemCounts = in.getBytes();
        }
    }
}
