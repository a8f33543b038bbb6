/*
 * Checks that tapping a unit cell in the unit panel opens a tooltip whose action labels follow the
 * held item's type, and that a unit in state 1 gets only a warning. Play.server scripts the 8215
 * reply with four units, and Play.enter and Play.loadUnits bring them in. Each case taps a cell
 * and reads the on-screen texts through Game.texts. It then presses back, so the next tap starts
 * with no tooltip open.
 */
package game.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.tooltip.TooltipManager;
import com.wx.uc.WxUCActivity;

import java.util.List;
import engine.widget.base.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A unit of the unit panel opens the item tooltip, its description and a row of actions that
 * depends on the item's type; a busy unit only warns.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemTipTest {

    @Test
    public void eachItemTypeOffersItsActionsAndABusyUnitWarns() throws Exception {
        // The fourth argument of Play.item is the type: Herb and Stone are type 1, Blade is 2 and
        // Rune is 16. The last argument of Play.unit is the state, so only Stone's unit (24) is
        // busy.
        Play.server("8215 -> 8199 " + Play.session(new String[0][],
                new String[] {
                        Play.unit(21, Play.item(1, "Herb", 1, 1, null), 0),
                        Play.unit(22, Play.item(2, "Blade", 2, 1, null), 0),
                        Play.unit(23, Play.item(3, "Rune", 16, 1, null), 0),
                        Play.unit(24, Play.item(4, "Stone", 1, 1, null), 1)},
                new String[0]));
        WxUCActivity activity = Play.enter();
        Play.loadUnits(activity);
        Play.open(activity, "Units");
        // Cells come back in widget order, which here matches the unit order of the reply, so
        // index 0 is Herb and index 3 is Stone.
        List<Actor> cells = Play.cells(UnitPanel.INSTANCE);
        assertEquals(4, cells.size());

        Play.tap(activity, cells.get(0));
        assertTrue(TooltipManager.getInstance().isOpen());
        assertTrue(Play.shows("Herb"));
        assertTrue(Game.texts().containsAll(List.of("Drop", "Use", "Recall")));
        // Equip is the one label that tells type 1 apart from type 2 in this test.
        assertFalse(Game.texts().contains("Equip"));

        Play.back(activity);
        Play.tap(activity, cells.get(1));
        assertTrue(Play.shows("Blade"));
        assertTrue(Game.texts().containsAll(List.of("Drop", "Use", "Recall", "Equip")));

        Play.back(activity);
        Play.tap(activity, cells.get(2));
        assertTrue(Play.shows("Rune"));
        assertTrue(Game.texts().containsAll(List.of("Recall", "Special")));
        // Type 16 drops Drop but keeps Recall and adds Special.
        assertFalse(Game.texts().contains("Drop"));

        Play.back(activity);
        Play.tap(activity, cells.get(3));
        // The busy unit opens no tooltip; its warning joins the item name and the message into one
        // label.
        assertFalse(TooltipManager.getInstance().isOpen());
        assertTrue(Game.texts().contains("Stone: Action unavailable"));
    }
}
