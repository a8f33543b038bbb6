/*
 * Opens the roster with an extra reply (8336) holding Ayla and Dara, with Dara given level 99. It
 * checks that Dara's card has no confirm button, while Ayla's card has one that sends 8278 and
 * closes the card.
 */
package app.mission;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ui.tooltip.TooltipManager;
import com.wx.uc.WxUCActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The roster's units (Next) open a detail card; it offers recruiting only when the requirements are met. */
@RunWith(RobolectricTestRunner.class)
public class UnitDetailTest {

    @Test
    public void theCardRecruitsOnlyWhatThePlayerMeets() throws Exception {
        WxUCActivity activity = RosterScreenTest.open("8335 -> 8336 short:1 short:2 " + RosterScreenTest.unit(71, 2, "Ayla", 0)
                + " " + RosterScreenTest.unit(74, 0, "Dara", 99));
        Game.tap(activity.getStage(), "Next");
        // Rows are labelled with the name, owner and power joined by two spaces.
        Game.waitFor(() -> Game.texts().contains("Dara  Wolves  120"));
        Game.tap(activity.getStage(), "Dara  Wolves  120");
        assertTrue(TooltipManager.getInstance().isShowing());
        // A null find shows that Dara's card has no confirm button at all.
        assertNull(Game.find("Unit confirm"));
        Game.tap(activity.getStage(), "Unit back");
        assertFalse(TooltipManager.getInstance().isShowing());

        Game.tap(activity.getStage(), "Ayla  Wolves  120");
        Game.tap(activity.getStage(), "Unit confirm");
        Game.waitFor(() -> RosterScreenTest.server.getReceived().contains((short) 8278));
        assertFalse(TooltipManager.getInstance().isShowing());
    }
}
