/*
 * Serializes a list row as name, level, count, rank, score, date and icon id. It has no marks, so
 * every field is always sent, and read takes the values back in exactly the order write uses,
 * which both must keep.
 */
package data.card;

import model.io.Payload;
import model.io.Record;

/** A list entry of a record list or a pending reply: name, level, count, rank, score and date. */
public class Entry implements Record {

    private String name = "";
    private int level;
    private int count;
    private byte rank;
    /**
     * Score and date travel as longs, written with put and read with getLong, so they are never
     * narrowed to int.
     */
    private long score;
    private long date;
    private int iconId;

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public byte getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public long getDate() {
        return date;
    }

    public int getIconId() {
        return iconId;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(level);
        out.put(count);
        out.put(rank);
        out.put(score);
        out.put(date);
        out.put(iconId);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        level = in.getInt();
        count = in.getInt();
        rank = in.getByte();
        score = in.getLong();
        date = in.getLong();
        iconId = in.getInt();
    }
}
