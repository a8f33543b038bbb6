/*
 * Covers the rules around card and item tooltips in one long run against one script. The first
 * 8215 reply sets the player busy (state 1) with five units, one holding no item and one in state
 * 1. The #2 reply sets the player free with action 12812 and a Potion whose Crystal link points at
 * that action's target. Inventory cards and unit-panel cells are indexed in unit order, and each
 * phase closes all windows before opening the next.
 */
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
 * material's link does nothing but warn while the player is busy. Once free, a link to the target
 * of the player's own action looks at it in the battle world (8204) and sends nothing; and a make
 * that fails (8344) leaves the unit's recipe as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitRulesTest {

    @Test
    public void busyCardsWarnEmptyOnesStayClosedAndTooltipsDescribeTheItem() throws Exception {
        // Written out in full instead of through Play.item, so it can set fields that Play.item
        // fixes. It has an unquoted name, int:30 where Play.item writes its level 12, and an empty
        // info text.
        String blade = "int:2 str:Blade int:2 byte:1 int:2 byte:1 int:0 str:\"\" int:30 int:10 int:3 int:0 int:10"
                + " short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";
        // Herb is held in full (5 of 5) and Crystal not at all (0 of 1), which gives one green and
        // one white line in the tooltip.
        String elixir = Play.item(3, "Elixir", 4, 1, Play.recipe("Brew",
                new String[] {Play.item(11, "Herb", 1, 5, null), Play.item(12, "Crystal", 1, 0, null)},
                new int[] {5, 1}, new String[] {Play.action(12801, 2, 0, "Gather"), Play.action(12802, 2, 0, "Mine")}));
        // The Potion's Fetch link (action 12812, area 0, target 9) matches the action the #2
        // session puts in progress; its Gather link does not.
        String potion = Play.item(6, "Potion", 4, 1, Play.recipe("Mix",
                new String[] {Play.item(11, "Herb", 1, 2, null), Play.item(12, "Crystal", 1, 0, null)},
                new int[] {4, 1}, new String[] {Play.action(12811, 3, 0, "Gather"), Play.action(12812, 0, 9, "Fetch")}));
        // The plain 8215 line answers the first request even though the #2 line is listed before
        // it. 8343 is answered with 8344, the failed make.
        StandInServer server = Play.server("8194 -> 8197 short:1 short:70 int:0",
                "8194 -> 8204 short:2 short:6 short:2 short:2 int:8 int:10 int:10 bool:true int:76 int:9 int:40 int:30 bool:true int:77",
                "8215#2 -> 8199 " + Play.session(0, 12812, new String[0][], new String[] {Play.unit(61, potion, 0)}, new String[0]),
                "8343 -> 8344", "8215 -> 8199 " + Play.session(1, 0, new String[0][], new String[] {
                Play.unit(51, Play.item(1, "Herb", 1, 1, null), 0),
                Play.unit(52, blade, 0),
                Play.unit(53, null, 0),
                Play.unit(54, Play.item(4, "Stone", 1, 1, null), 1),
                Play.unit(55, elixir, 0)}, new String[0]));
        WxUCActivity activity = Play.enter();
        Play.open(activity, "Inventory");
        Game.tap(activity.getStage(), "Sort");
        // The Sort reply has been handled once the inventory title shows this count.
        Game.waitFor(() -> Game.texts().contains("Inventory(3/4)"));
        List<Actor> cards = Play.cells(InventoryScreen.INSTANCE);

        // Index 3 is Stone, whose unit is in state 1, so it warns instead of opening a tooltip.
        Play.tap(activity, cards.get(3));
        assertFalse(TooltipManager.getInstance().isOpen());
        assertTrue(Game.texts().contains("Stone: Not ready"));
        // Index 2 is unit 53, which holds no item, so nothing opens.
        Play.tap(activity, cards.get(2));
        assertFalse(TooltipManager.getInstance().isOpen());

        Play.tap(activity, cards.get(1));
        assertTrue(Play.shows("Blade [Level tier 2" + "10 level]"));
        // Touching Herb's card closes Blade's tooltip before opening its own, so only Herb's text
        // remains.
        Play.tap(activity, cards.get(0));
        assertFalse(Play.shows("Blade"));
        assertTrue(Play.shows("Herb info"));

        Play.closeAll(activity);
        Play.open(activity, "Units");
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(4));
        // The markup prefix is part of the label text. Herb, held in full, gets the green prefix,
        // and Crystal, which is short, gets the white one.
        assertTrue(Play.shows("@{#FF00FF00}Herb 5/5"));
        assertTrue(Play.shows("@{#FFFFFFFF}Crystal 0/1"));

        Game.tap(activity.getStage(), "Claim");
        Play.tap(activity, Game.find("5/5").getParent());
        // The player is still busy from the first reply, so following the link only warns: the
        // panel stays open and 12801 is never sent.
        Play.tap(activity, TooltipManager.getInstance());
        assertTrue(Game.texts().contains("Action unavailable"));
        assertTrue(SlotPanel.instance.isOpen());
        assertFalse(server.getReceived().contains((short) 12801));

        Play.closeAll(activity);
        // This load takes the #2 reply: the player is free with 12812 in progress, and unit 61
        // holds the Potion.
        Play.loadUnits(activity);
        Play.open(activity, "Units");
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(0));
        Game.tap(activity.getStage(), "Claim");
        // Crystal's slot (0/1) carries the Fetch link, whose target is the player's own action, so
        // the panel closes and nothing is sent.
        Play.tap(activity, Game.find("0/1").getParent());
        Play.tap(activity, TooltipManager.getInstance());
        assertFalse(SlotPanel.instance.isOpen());
        assertFalse(server.getReceived().contains((short) 12812));

        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(0));
        Game.tap(activity.getStage(), "Claim");
        Game.tap(activity.getStage(), "Remove");
        // The failure text shows once the make's 8344 reply has been handled.
        Game.waitFor(() -> Game.texts().contains("The item could not be made"));
        Play.back(activity);
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(0));
        Game.tap(activity.getStage(), "Claim");
        // The failed make left the recipe as the #2 reply gave it: 2 of 4 herbs and 0 of 1
        // crystal.
        assertTrue(Game.texts().containsAll(List.of("Potion", "2/4", "0/1")));
    }
}
