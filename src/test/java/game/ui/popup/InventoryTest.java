/*
 * Starts the game through Play with a server that answers 8215 with an 8199 session of four units,
 * three of them holding an item. The test then opens the Inventory, taps Sort and waits for the
 * grid to fill. Last, it opens the tooltip of the first cell and closes it again.
 */
package game.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.tooltip.TooltipManager;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.List;
import engine.widget.base.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The team card grid opens from the game view; Sort asks for the sorted cards (8215), and the
 * update (8199) fills the grid and its title; a card with an item opens its tooltip.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @Test
    public void sortFillsTheGridAndACardOpensItsTooltip() throws Exception {
        StandInServer server = Play.server("8215 -> 8199 " + Play.session(new String[0][],
                new String[] {
                        Play.unit(11, Play.item(1, "Herb", 1, 1, null), 0),
                        Play.unit(12, Play.item(2, "Blade", 2, 1, null), 0),
                        Play.unit(13, null, 0),
                        Play.unit(14, Play.item(3, "Stone", 1, 1, null), 1)},
                new String[0]));
        WxUCActivity activity = Play.enter();

        Play.open(activity, "Inventory");
        assertTrue(InventoryScreen.INSTANCE.isOpen());
        assertTrue(Game.texts().contains("Inventory(0/0)"));

        Game.tap(activity.getStage(), "Sort");
        // The reply arrives later, so waitFor polls until the title leaves 0/0.
        Game.waitFor(() -> Game.texts().contains("Inventory(2/3)"));
        assertTrue(server.getReceived().contains((short) 8215));
        List<Actor> cells = Play.cells(InventoryScreen.INSTANCE);
        // Every unit gets a visible cell, including unit 13, which holds no item.
        assertEquals(4, cells.stream().filter(Actor::isVisible).count());

        Play.tap(activity, cells.get(0));
        assertTrue(TooltipManager.getInstance().isOpen());
        assertTrue(Play.shows("Herb"));
        assertTrue(Game.texts().contains("Use"));

        // Close here must reach the tooltip that was just opened.
        Game.tap(activity.getStage(), "Close");
        assertFalse(TooltipManager.getInstance().isOpen());
    }
}
