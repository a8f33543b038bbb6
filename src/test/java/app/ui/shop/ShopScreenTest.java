/*
 * Opens the item shop directly and buys against a server that answers 16420 with PAGE and the
 * purchase 16422 with ITEMS holding 200 of currency 8 instead of 300. In order, it tries an item
 * above the player's level 12, one costing more than the 300 held, and one that is asked and then
 * sent. The balance is read off the shop's label before and after.
 */
package app.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The item shop lists the server's page; buying asks first and sends the item; the level and the balance are checked, and the balance is the server's. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest {

    /** Potion x5 for 100 of currency 8 from level 1, Elixir x1 for 250 from level 30, Crown x1 for 900 from level 1. */
    static final String PAGE = "16421 short:3 int:0 int:1 str:Potion byte:5 int:1 bool:true int:8 int:100 int:0"
            + " int:0 int:2 str:Elixir byte:1 int:2 bool:true int:8 int:250 int:0"
            + " int:0 int:3 str:Crown byte:1 int:3 bool:true int:8 int:900 int:0 short:3 short:1 short:30 short:1";

    @Test
    public void buyingAsksThenSendsTheItemAndTheLevelAndBalanceAreChecked() throws Exception {
        // replace changes the 300 in ITEMS to 200, which is 300 less the potion's 100. The shop
        // label shows it only once the 16422 reply is in.
        StandInServer server = InGame.server("16420 -> " + PAGE, "16422 -> " + InGame.ITEMS.replace("int:300", "int:200"));
        WxUCActivity activity = InGame.enter();

        // the arena challenge screen's opponent strip opens the shop (app.ranking.RefreshListener)
        ShopScreen.INSTANCE.show();
        Game.waitFor(() -> Game.texts().contains("Potionx5"));
        assertTrue(server.getReceived().contains((short) 16420));
        // The balance label starts with the 300 from ITEMS.
        assertTrue(Game.texts().contains("Shop300\u4e2a)"));

        // level 12 is below Elixir's 30: a message, nothing asked
        InGame.tap(activity, ShopScreen.INSTANCE, "Buy", 1);
        assertTrue(Game.texts().contains("Buy[Elixir]Level too low30 level too low"));
        Game.tap(activity.getStage(), "OK");

        // 900 is more than the 300 held: a toast
        InGame.tap(activity, ShopScreen.INSTANCE, "Buy", 2);
        assertTrue(Game.texts().contains("Not enough gold"));

        // the potion: asked, then sent; the balance shown is the one the server answers
        InGame.tap(activity, ShopScreen.INSTANCE, "Buy", 0);
        assertTrue(Game.texts().contains("Confirm buy100 confirm buy Buy[Potion] confirm buy"));
        // The confirm only asks; nothing is sent until OK.
        assertFalse(server.getReceived().contains((short) 16422));
        Game.tap(activity.getStage(), "OK");
        // The wait ends only when the label shows 200 from the 16422 reply.
        Game.waitFor(() -> Game.texts().contains("Shop200\u4e2a)"));
        assertTrue(server.getReceived().contains((short) 16422));
    }
}
