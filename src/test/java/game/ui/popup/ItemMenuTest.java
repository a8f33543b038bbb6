/*
 * Starts the game with a server that answers 8215 with a session of five units, each holding one
 * item, plus two party items; the server answers 8217 with 8217. The test runs the tooltip actions
 * on successive unit cells and checks the requests in the order the server received them. It also
 * checks the player's team cards in GameData. Last, it opens the item shop and works through the
 * party list of the embedded DisposalPanel.
 */
package game.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.game.GameData;
import app.ui.tooltip.TooltipManager;
import com.wx.uc.WxUCActivity;

import engine.widget.Panel;
import game.ui.disposal.DisposalPanel;
import gameserver.StandInServer;
import java.util.List;
import engine.widget.base.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The item actions of the tooltip each send their request (drop 8233, recall 8242, sell 8243,
 * use 8213 once confirmed) and clear the item, so the unit no longer opens a tooltip. The item shop
 * opens the units and the party's items beside it: a touch on a unit drops its item there (8233);
 * a party item's recipe has nothing to make, so making it removes the item (8217), which closes it,
 * unless its removal is forbidden.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemMenuTest {

    @Test
    public void eachActionSendsItsRequestAndClearsTheItem() throws Exception {
        StandInServer server = Play.server("8215 -> 8199 " + Play.session(new String[0][],
                new String[] {
                        Play.unit(31, Play.item(1, "Herb", 1, 1, null), 0),
                        Play.unit(32, Play.item(2, "Blade", 2, 1, null), 0),
                        Play.unit(33, Play.item(3, "Rune", 16, 1, null), 0),
                        Play.unit(34, Play.item(4, "Gem", 1, 1, null), 0),
                        Play.unit(35, Play.item(5, "Axe", 1, 1, null), 0)},
                new String[] {"int:71 bool:true " + Play.item(8, "Salve", 4, 1, Play.recipe("Mix",
                        new String[] {Play.item(33, "Resin", 1, 2, null)}, new int[] {2}, new String[] {Play.action(12816, 2, 0, "Tap")})),
                        "int:72 bool:true " + Play.item(9, "Relic", 32, 1, Play.recipe("Keep", new String[0], new int[0], new String[0]))}),
                "8217 -> 8217");
        WxUCActivity activity = Play.enter();
        Play.loadUnits(activity);
        Play.open(activity, "Units");
        List<Actor> cells = Play.cells(UnitPanel.INSTANCE);

        Play.tap(activity, cells.get(0));
        Game.tap(activity.getStage(), "Drop");
        Play.tap(activity, cells.get(1));
        Game.tap(activity.getStage(), "Recall");
        Play.tap(activity, cells.get(2));
        Game.tap(activity.getStage(), "Special");
        Game.waitFor(() -> server.getReceived().contains((short) 8243));
        // subList(3, 6) skips the three requests sent before the first action, so the three
        // opcodes must follow in that order with nothing between.
        assertEquals(List.of((short) 8233, (short) 8242, (short) 8243),
                server.getReceived().subList(3, 6));
        // Drop has cleared the item of the first unit in the shared GameData.
        assertNull(GameData.INSTANCE.player().teamCards()[0].item());

        Play.tap(activity, cells.get(3));
        Game.tap(activity.getStage(), "Use");
        // Use asks for confirmation first, so nothing is sent until OK is tapped.
        assertFalse(server.getReceived().contains((short) 8213));
        Game.tap(activity.getStage(), "OK");
        Game.waitFor(() -> server.getReceived().contains((short) 8213));
        assertNull(GameData.INSTANCE.player().teamCards()[3].item());

        Play.tap(activity, cells.get(0));
        // The first unit has no item now, so tapping it opens no tooltip.
        assertFalse(TooltipManager.getInstance().isOpen());

        Play.closeAll(activity);
        Play.open(activity, "Item shop");
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(4));
        // In the shop, a touch on a unit drops its item, which is the second 8233 of the test;
        // waitFor polls for it.
        Game.waitFor(() -> java.util.Collections.frequency(server.getReceived(), (short) 8233) == 2);
        assertNull(GameData.INSTANCE.player().teamCards()[4].item());
        Panel party = (Panel) DisposalPanel.embedded.getChildren().get(0);
        Play.tap(activity, party.getChildren().get(0));
        assertTrue(Game.texts().containsAll(List.of("Salve", "2/2")));
        Game.tap(activity.getStage(), "Make");
        // Making the item closes SlotPanel, and waitFor polls until it has closed.
        Game.waitFor(() -> !SlotPanel.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 8217));

        // an item whose removal is forbidden stays, and nothing is sent
        Play.tap(activity, party.getChildren().get(1));
        Game.tap(activity.getStage(), "Make");
        assertTrue(Play.shows("Item remove forbidden"));
        assertEquals("Relic", SlotPanel.instance.entry.getItem().getName());
        // Relic stays in the entry and 8217 still appears only once, so the forbidden removal
        // sends nothing.
        assertEquals(1, java.util.Collections.frequency(server.getReceived(), (short) 8217));
    }
}
