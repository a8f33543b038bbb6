/*
 * Opens the free items grid against a server that lists two items on 16416 and answers the claim
 * 16418 with a list of one. It then checks the slot's tooltip, the claim prompt, and that the same
 * slot shows the remaining item. item() builds one list entry with a leading flag, varying only
 * the id and the name.
 */
package app.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.common.ItemCell;
import app.ui.tooltip.TooltipManager;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The free items grid shows the server's items with their tips, and taking one asks the server. */
@RunWith(RobolectricTestRunner.class)
public class FreeItemScreenTest {

    /**
     * Every entry shares the same fixed tail. Only the id and name vary, and the name is what the
     * prompt and the slot's details show.
     */
    static String item(int id, String name) {
        return "bool:true int:" + id + " str:" + name + " int:1 byte:1 int:0 byte:1 int:0 str:\"\" int:1 int:0 int:0"
                + " int:0 int:0 short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";
    }

    @Test
    public void theGridShowsTheItemsAndTakingOneAsksTheServer() throws Exception {
        StandInServer server = InGame.server(
                "16416 -> 16417 short:2 " + item(9001, "Potion") + " " + item(9002, "Elixir"),
                "16418 -> 16417 short:1 " + item(9002, "Elixir"));
        WxUCActivity activity = InGame.enter();

        Game.tap(activity.getStage(), "Free items");
        // items stays null until the server's list arrives, so this wait marks the first reply.
        Game.waitFor(() -> FreeItemScreen.INSTANCE.grid.items != null);
        assertTrue(server.getReceived().contains((short) 16416));
        assertTrue(Game.texts().contains("Free items"));

        // a finger on the first slot shows its item's tip and asks whether to take it
        ImageView slot = ((Panel) FreeItemScreen.INSTANCE.grid.getChild(0)).getChild(0);
        InGame.tap(activity, slot);
        assertTrue(TooltipManager.getInstance().isOpen());
        assertTrue(Game.texts().contains("Claim [Potion]?"));
        // The tap only asks; no claim goes out until OK.
        assertFalse(server.getReceived().contains((short) 16418));

        Game.tap(activity.getStage(), "OK");
        // The claim reply replaces the list with a single item, so the same slot now holds Elixir.
        Game.waitFor(() -> FreeItemScreen.INSTANCE.grid.items.length == 1);
        assertTrue(server.getReceived().contains((short) 16418));
        assertEquals("Elixir", ((ItemCell) slot.getContent()).getItem().getDetails().getName());
    }
}
