/*
 * One change to a team slot: an int kind followed by a nested TeamSlot record, both moved through
 * Payload in that order.
 */
package model.team;

import model.io.Payload;
import model.io.Record;

/** A change of a team slot (0 = refresh). */
public class TeamChange implements Record {

    private int kind;
    private TeamSlot slot;

    public int kind() {
        return kind;
    }

    public TeamSlot slot() {
        return slot;
    }

    @Override
    public void write(Payload out) {
        out.put(kind);
        out.put(slot);
    }

    @Override
    public void read(Payload in) {
        kind = in.getInt();
        // The slot is built with TeamSlot::new and then filled by its own read.
        slot = in.get(TeamSlot::new);
    }
}
