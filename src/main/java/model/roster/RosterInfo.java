/*
 * Carries the roster screen as one record: a long time value, a byte count, a nested UnitGrid and
 * a string array. write and read handle them in that same order.
 */
package model.roster;

import model.io.Payload;
import model.io.Record;

/** The roster screen: time left, count, the unit grid and messages. */
public class RosterInfo implements Record {

    private long remainingTime;
    private byte count;
    /**
     * Null until read assigns it. hasRoster tests exactly this, so check it before using getGrid.
     */
    private UnitGrid grid;
    private String[] messages = new String[0];

    public long getRemainingTime() {
        return remainingTime;
    }

    public byte getCount() {
        return count;
    }

    public UnitGrid getGrid() {
        return grid;
    }

    public String[] getMessages() {
        return messages;
    }

    public boolean hasRoster() {
        return grid != null;
    }

    @Override
    public void write(Payload out) {
        out.put(remainingTime);
        out.put(count);
        out.put(grid);
        out.put(messages);
    }

    @Override
    public void read(Payload in) {
        remainingTime = in.getLong();
        count = in.getByte();
        grid = in.get(UnitGrid::new);
        messages = in.getStrings();
    }
}
