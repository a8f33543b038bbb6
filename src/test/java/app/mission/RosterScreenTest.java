/*
 * Provides the roster fixtures that the other mission tests reuse. enter builds the sign-in and
 * roster-snapshot script, appends a caller's extra lines, starts the app and enters the game. open
 * then taps Roster and waits for Boro. The server is kept in a static field so other tests can
 * read what it received, and each call of enter replaces it.
 */
package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The roster asks for its snapshot and shows it; the count label continues, Exit leaves. */
@RunWith(RobolectricTestRunner.class)
public class RosterScreenTest {

    /** A roster unit with all its fields: state, name, type 1 (Defense), owner, power 120, stats, portrait, level 5. */
    static String unit(int id, int state, String name, int level) {
        // Power 120 and the stats 10, 11 and 12 are fixed, while id, state, name and level vary.
        // "A scout" is quoted because it holds a space.
        return "int:3 int:" + id + " byte:" + state + " str:" + name + " byte:1 str:Wolves int:120 short:3 short:10 short:11"
                + " short:12 int:1 byte:5 str:\"A scout\" int:" + level + " int:0";
    }

    /** Opens the roster from the game view. */
    static WxUCActivity open(String... more) throws Exception {
        WxUCActivity activity = enter(more);
        Game.tap(activity.getStage(), "Roster");
        Game.waitFor(() -> Game.texts().contains("Boro"));
        return activity;
    }

    /** Enters the game; the stand-in has the sign-in replies, a roster of Ayla (ready, state 2) and Boro with 90 s and 2 left, then these. */
    static WxUCActivity enter(String... more) throws Exception {
        // The snapshot starts with 90000, shown as 1:30, and a count of 2, followed by the two
        // units.
        String snapshot = "long:90000 byte:2 bool:true short:1 short:2 " + unit(71, 2, "Ayla", 0) + " " + unit(72, 0, "Boro", 0) + " short:0";
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                Game.CITY, "8329 -> 8330 " + snapshot};
        // copyOf pads the base lines with nulls up to the full length, and arraycopy then fills
        // those slots with the extra lines, so the base replies stay first.
        String[] all = Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        server = Game.server(all);
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        return activity;
    }

    /**
     * Holds the server from the latest call of enter, which RecordPanelTest and UnitDetailTest
     * read.
     */
    static StandInServer server;

    @Test
    public void theSnapshotShowsThenContinueAndExitAsk() throws Exception {
        // The first continue (8331#1) brings 60000 and the one unit Cato, shown as 1:00 and Count:
        // 1. The second, sent on Exit, is answered with 8331, and the end check expects exactly
        // these two requests.
        WxUCActivity activity = open("8331#1 -> 8332 long:60000 byte:1 bool:true short:1 short:1 " + unit(73, 0, "Cato", 0) + " short:0",
                "8331#2 -> 8331");
        assertTrue(Game.texts().containsAll(Arrays.asList("Ayla", "Slot type:Defense", "Owner:Wolves", "Power:120",
                "Stat label 1:10", "Stat label 3:12", "Count: 2 count", "1:30")));
        // Only the first slot, Ayla with state 2, shows its badge.
        assertTrue(RosterScreen.INSTANCE.slots[0].badge.isVisible());
        assertTrue(!RosterScreen.INSTANCE.slots[1].badge.isVisible());

        Game.tap(activity.getStage(), "Count: 2 count");
        Game.waitFor(() -> Game.texts().contains("Cato"));
        assertTrue(Game.texts().containsAll(Arrays.asList("Count: 1 count", "1:00")));

        Game.tap(activity.getStage(), "Exit");
        Game.waitFor(() -> Game.texts().contains("Leave message"));
        assertEquals(2, server.getReceived().stream().filter(id -> id == 8331).count());
    }
}
