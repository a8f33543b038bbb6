/*
 * Holds the stats screen as an int time followed by two Payload arrays of core.entity.Entry
 * records, rewards before rows. Both arrays share one element type, so only their position in the
 * stream tells them apart.
 */
package model.score;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;

/** The stats screen: time, rewards and rows. */
public class StatsData implements Record {

    private int time;
    private Entry[] rewards = new Entry[0];
    private Entry[] rows = new Entry[0];

    public int getTime() {
        return time;
    }

    public Entry[] getRewards() {
        return rewards;
    }

    public Entry[] getRows() {
        return rows;
    }

    @Override
    public void write(Payload out) {
        out.put(time);
        out.put(rewards);
        out.put(rows);
    }

    @Override
    public void read(Payload in) {
        time = in.getInt();
        rewards = in.getArray(Entry[]::new, Entry::new);
        rows = in.getArray(Entry[]::new, Entry::new);
    }
}
