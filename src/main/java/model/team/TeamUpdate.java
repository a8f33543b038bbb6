/*
 * Wraps a list of TeamChange records, written and read as one array; it starts empty, so changes()
 * returns a zero-length array before any read.
 */
package model.team;

import model.io.Payload;
import model.io.Record;

/** Changes of team slots. */
public class TeamUpdate implements Record {

    private TeamChange[] changes = new TeamChange[0];

    public TeamChange[] changes() {
        return changes;
    }

    @Override
    public void write(Payload out) {
        out.put(changes);
    }

    @Override
    public void read(Payload in) {
        changes = in.getArray(TeamChange[]::new, TeamChange::new);
    }
}
