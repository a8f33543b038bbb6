package game.ui.popup;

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
 * The rules under the card and item tooltips: a busy card of the team grid warns (Not ready) and a
 * card without an item opens nothing; touching a card closes the tooltip open before it opens its
 * own; the tooltip describes the item (level by tier, recipe materials held in green); and a
 * material's link does nothing but warn while the player is busy.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitRulesTest {

    @Test
    public void busyCardsWarnEmptyOnesStayClosedAndTooltipsDescribeTheItem() throws Exception {
        String blade = "int:2 str:Blade int:2 byte:1 int:2 byte:1 int:0 str:\"\" int:30 int:10 int:3 int:0 int:10"
                + " short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";
        String elixir = Play.item(3, "Elixir", 4, 1, Play.recipe("Brew",
                new String[] {Play.item(11, "Herb", 1, 5, null), Play.item(12, "Crystal", 1, 0, null)},
                new int[] {5, 1}, new String[] {Play.action(12801, 2, 0, "Gather"), Play.action(12802, 2, 0, "Mine")}));
        StandInServer server = Play.server("8215 -> 8199 " + Play.session(1, 0, new String[0][], new String[] {
                Play.unit(51, Play.item(1, "Herb", 1, 1, null), 0),
                Play.unit(52, blade, 0),
                Play.unit(53, null, 0),
                Play.unit(54, Play.item(4, "Stone", 1, 1, null), 1),
                Play.unit(55, elixir, 0)}, new String[0]));
        WxUCActivity activity = Play.enter();
        Play.open(activity, "Inventory");
        Game.tap(activity.getStage(), "Sort");
        Game.waitFor(() -> Game.texts().contains("Inventory(3/4)"));
        List<Actor> cards = Play.cells(InventoryScreen.INSTANCE);

        Play.tap(activity, cards.get(3));
        assertFalse(TooltipManager.getInstance().isOpen());
        assertTrue(Game.texts().contains("Stone: Not ready"));
        Play.tap(activity, cards.get(2));
        assertFalse(TooltipManager.getInstance().isOpen());

        Play.tap(activity, cards.get(1));
        assertTrue(Play.shows("Blade [Level tier 2" + "10 level]"));
        Play.tap(activity, cards.get(0));
        assertFalse(Play.shows("Blade"));
        assertTrue(Play.shows("Herb info"));

        Play.closeAll(activity);
        Play.open(activity, "Units");
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(4));
        assertTrue(Play.shows("@{#FF00FF00}Herb 5/5"));
        assertTrue(Play.shows("@{#FFFFFFFF}Crystal 0/1"));

        Game.tap(activity.getStage(), "Claim");
        Play.tap(activity, Game.find("5/5").getParent());
        Play.tap(activity, TooltipManager.getInstance());
        assertTrue(Game.texts().contains("Action unavailable"));
        assertTrue(SlotPanel.instance.isOpen());
        assertFalse(server.getReceived().contains((short) 12801));
    }
}
