/*
 * A single record of TeamSlot objects: read fills it from a Payload, and apply updates it in
 * place. read clears the list before adding and sets refreshing; nothing here sets that back to
 * false. lookup copies out every slot whose id matches, in list order, and returns an empty array
 * when none do.
 */
package game.ui.team;

import model.io.Payload;
import model.io.Record;
import model.team.TeamChange;
import model.team.TeamSlot;
import model.team.TeamUpdate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The team slots of every roster entry, as the last 13393 brought them and 13394 changed them.
 * refreshing is true once they are held.
 */
final class RefreshAction implements Record {

    static final RefreshAction INSTANCE = new RefreshAction();

    boolean refreshing;
    private final List<TeamSlot> slots = new ArrayList<>();

    private RefreshAction() {
    }

    /** The slots of one roster entry. */
    TeamSlot[] lookup(int entryId) {
        List<TeamSlot> found = new ArrayList<>();
        for (TeamSlot slot : slots) {
            if (slot.id() == entryId) {
                found.add(slot);
            }
        }
        return found.toArray(new TeamSlot[0]);
    }

    /**
     * Takes in the changes: a refreshed slot (kind 0) gets the new values in place, so the row
     * showing it shows them; a new slot (kind 1) is added.
     */
    void apply(TeamUpdate update) {
        for (TeamChange change : update.changes()) {
            if (change.kind() == 1) {
                slots.add(change.slot());
            }
            for (TeamSlot slot : slots) {
                // A kind-0 change is copied into each held slot with the same slotId by a Payload
                // round trip, so the held objects change and the list stays the same. With slot 4
                // held, a change for slot 4 rewrites that object, and a change for slot 9 is
                // ignored.
                if (change.kind() == 0 && slot.slotId() == change.slot().slotId()) {
                    Payload values = new Payload();
                    change.slot().write(values);
                    slot.read(values.rewind());
                }
            }
        }
    }

    @Override
    public void write(Payload out) {
        out.put(slots.toArray(new TeamSlot[0]));
    }

    @Override
    public void read(Payload in) {
        slots.clear();
        slots.addAll(Arrays.asList(in.getArray(TeamSlot[]::new, TeamSlot::new)));
        refreshing = true;
    }
}
