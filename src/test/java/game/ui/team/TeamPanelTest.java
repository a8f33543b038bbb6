/*
 * Checks the team panel's slot rows against a roster of two entries, 701 and 702. The first open
 * sends 13392 and fills rows from the 13393 reply. Confirm sends 13395, the 13394 change locks the
 * row, and a second open reuses the rows the panel keeps. ROSTER and slot are package-visible so
 * that TeamRulesTest can build its script the same way.
 */
package game.ui.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import com.wx.uc.WxUCActivity;
import engine.widget.Screen;

import game.ui.popup.Play;
import gameserver.StandInServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The team panel has a tab per roster entry; its first show asks for the slots (13392), whose
 * reply (13393) fills the rows; Confirm sends the row's slot (13395), and the change (13394) shows it
 * locked. Shown again, the panel fills from the slots it holds without asking.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamPanelTest {

    /**
     * Two roster entries, each with id, name and level, and no units or party items; the session
     * is answered to 8215 like the unit sessions.
     */
    static final String ROSTER = "8215 -> 8199 " + Play.session(
            new String[][] {{"701", "Vanguard", "10"}, {"702", "Rearguard", "4"}}, new String[0], new String[0]);

    /**
     * A slot row holds the roster entry, slot id, level text, a required number, the description
     * and the locked flag. Fields that every slot here shares come after them.
     */
    static String slot(int entry, int id, String level, int required, String description, boolean locked) {
        return "int:" + entry + " int:" + id + " str:\"" + level + "\" int:" + required + " str:\"" + description
                + "\" bool:" + locked + " bool:true int:1 int:5 int:5";
    }

    @Test
    public void confirmingASlotSendsItAndItsChangeLocksIt() throws Exception {
        // The 13393 reply holds two slots, one per entry; the 13394 reply carries slot 1 again,
        // now locked.
        StandInServer server = Play.server(ROSTER,
                "13392 -> 13393 short:2 " + slot(701, 1, "Lv 3", 8, "Front row guard", false) + " "
                        + slot(702, 3, "Lv 2", 3, "Archer", false),
                "13395 -> 13394 short:1 int:0 bool:true " + slot(701, 1, "Lv 3", 8, "Front row guard", true));
        WxUCActivity activity = Play.enter();
        Play.loadUnits(activity);

        Play.open(activity, "Team");
        Game.waitFor(() -> Game.texts().contains("Front row guard"));
        assertTrue(Game.texts().containsAll(List.of("Team", "Lv 3", "Confirm")));
        // Archer belongs to entry 702, so it stays off screen while the first tab, entry 701, is
        // shown.
        assertFalse(Game.texts().contains("Archer"));
        // the row's toolbar stands at its right, clear of the slot's text
        Screen.layoutAll();
        assertFalse(Rect.intersects(Game.find("Confirm").getBounds(), Game.find("Front row guard").getBounds()));

        Game.tap(activity.getStage(), "Confirm");
        // The locked row loses its Confirm; that is the sign the 13394 change was applied.
        Game.waitFor(() -> !Game.texts().contains("Confirm"));
        assertTrue(server.getReceived().contains((short) 13395));
        assertTrue(Game.texts().containsAll(List.of("Status", "Front row guard")));

        Play.back(activity);
        Play.open(activity, "Team");
        assertTrue(Game.texts().contains("Front row guard"));
        // The second open found its rows without asking again, so exactly one 13392 was received.
        assertEquals(1, server.getReceived().stream().filter(code -> code == 13392).count());
    }
}
