/*
 * Opens the record panel after a game entry whose team reply carries points 30 and level 3. The
 * panel's reply holds two groups, North and South, with Wolf pack (level 0) and Bear den (level
 * 5). A second tap on Record takes the first record, sends 8278, and leaves the panel showing the
 * empty text without Wolf pack.
 */
package app.mission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The records by group; a record taken goes from its group. */
@RunWith(RobolectricTestRunner.class)
public class RecordPanelTest {

    /** A record: id, name, icon, value, actions left, repeat, required level, cost. */
    static String record(int id, String name, int level) {
        // Only the id, name and required level vary: icon 1, value 1500, one action left, no
        // repeat and cost 0 are fixed. The name is quoted so that a name with a space stays one
        // string.
        return "int:" + id + " str:\"" + name + "\" int:1 long:1500 int:1 bool:false int:" + level + " int:0";
    }

    /** The team (8256, of the player (id 0)): no members listed, capacity 4, points 30, level 3. */
    static final String TEAM = "8194 -> 8256 int:7 short:0 int:0 byte:4 int:0 int:0 int:0 int:30 int:3";

    @Test
    public void aRecordTakenLeavesItsGroup() throws Exception {
        // The 8277 reply gives two groups, each with a count before its record, followed by the
        // two group names. The take reply (8279) echoes record 81 with an empty name.
        WxUCActivity activity = RosterScreenTest.enter(TEAM, "8276 -> 8277 short:2 short:1 " + record(81, "Wolf pack", 0) + " short:1 " + record(82, "Bear den", 5)
                + " short:2 str:North str:South", "8278 -> 8279 " + record(81, "", 0));
        Game.tap(activity.getStage(), "Record");
        Game.waitFor(() -> Game.texts().contains("Wolf pack"));
        assertTrue(Game.texts().containsAll(Arrays.asList("Record groupNorth", "Record groupSouth", "Bear den")));
        Game.tap(activity.getStage(), "Record");
        Game.waitFor(() -> Game.texts().contains("Record empty"));
        assertFalse(Game.texts().contains("Wolf pack"));
        assertTrue(RosterScreenTest.server.getReceived().contains((short) 8278));
    }
}
