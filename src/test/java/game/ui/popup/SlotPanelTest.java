/*
 * Drives the recipe panel from a short recipe to a made item. cards builds an 8199 session holding
 * one unit with an Elixir recipe, and its parameter sets how many herbs are held. The server
 * answers the first 8215 with 3 herbs and the second with 5, so the second loadUnits is what makes
 * the recipe full. The test reads the held/needed labels, follows a material link through the
 * tooltip, then reopens the panel and makes the item.
 */
package game.ui.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.tooltip.TooltipManager;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import engine.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * Claiming a recipe short of materials opens the recipe panel with each material held/needed
 * (the disabled Make says why); a material's link queues its action (12801) and closes the panel.
 * Once the materials are held, the summary under the team grid opens the panel again, where Make
 * sends 8343 and its reply closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SlotPanelTest {

    /**
     * The recipe needs 5 Herb and 1 Crystal, and one Crystal is held. So cards(3) shows 3/5 and
     * 1/1, and cards(5) shows 5/5 and 1/1.
     */
    private static String cards(int herbs) {
        String elixir = Play.item(3, "Elixir", 4, 1, Play.recipe("Brew an elixir",
                new String[] {Play.item(11, "Herb", 1, herbs, null), Play.item(12, "Crystal", 1, 1, null)},
                new int[] {5, 1},
                new String[] {Play.action(12801, 2, 0, "Gather herbs"), Play.action(12802, 3, 0, "Mine crystals")}));
        return "8199 " + Play.session(new String[0][], new String[] {Play.unit(43, elixir, 0)}, new String[0]);
    }

    @Test
    public void aShortRecipeOpensItsMaterialsAndAFullOneIsMade() throws Exception {
        // Request 8215 gets the 3-herb session, and its second occurrence, marked #2, gets the
        // 5-herb one. 8343 is answered with an 8343.
        StandInServer server = Play.server("8215 -> " + cards(3), "8215#2 -> " + cards(5), "8343 -> 8343");
        WxUCActivity activity = Play.enter();
        Play.loadUnits(activity);
        Play.open(activity, "Units");
        Play.tap(activity, Play.cells(UnitPanel.INSTANCE).get(0));
        // Claim is offered in the unit's tooltip and opens SlotPanel.
        Game.tap(activity.getStage(), "Claim");

        assertTrue(SlotPanel.instance.isOpen());
        assertTrue(Game.texts().containsAll(java.util.List.of("Recipe", "Elixir", "3/5", "1/1")));
        assertFalse(((Button) Game.find("Make")).isEnabled());
        // Nothing is sent while materials are short, so 8217 must not be among the received codes.
        assertFalse(server.getReceived().contains((short) 8217));
        // the disabled Make runs its own listener: a tooltip says why
        Game.tap(activity.getStage(), "Make");
        assertTrue(Play.shows(activity.getString(com.game.app.ResourceIds.SLOT_PANEL_SUBMIT_WARNING)));

        // The held/needed label sits directly in its SlotView, so its parent is the material's
        // tappable slot.
        SlotView herb = (SlotView) Game.find("3/5").getParent();
        Play.tap(activity, herb);
        assertTrue(Play.shows("Gather herbs"));
        // Tapping the tooltip follows the material's link, here Herb's action 12801.
        Play.tap(activity, TooltipManager.getInstance());
        Game.waitFor(() -> server.getReceived().contains((short) 12801));
        assertFalse(SlotPanel.instance.isOpen());
        assertFalse(TooltipManager.getInstance().isOpen());

        // Back, then a second loadUnits, takes the #2 reply and refreshes the unit with 5 herbs.
        Play.back(activity);
        Play.loadUnits(activity);
        Play.open(activity, "Units");
        Play.back(activity);
        Play.open(activity, "Inventory");
        // This label is looked up by exact text on the inventory screen; if it is missing, the tap
        // asserts.
        Game.tap(activity.getStage(), "Elixir 1/2");
        assertTrue(Game.texts().containsAll(java.util.List.of("Elixir 2/2", "5/5")));
        assertTrue(((Button) Game.find("Make")).isEnabled());
        Game.tap(activity.getStage(), "Make");
        // Make closes the panel only after the 8343 reply arrives, so the test waits here instead
        // of asserting at once.
        Game.waitFor(() -> !SlotPanel.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 8343));
        assertTrue(Game.texts().contains("The item is made"));
    }
}
