/*
 * Drives the mission screen through two purchases and checks that each row changes only as the
 * server's reply says. Buying a slot sends 8300. The reply renames the first slot and leaves it
 * buyable. A recipe purchase sends 14082, and the 14083 answer cancels it. That cancellation
 * removes the pack from the list along with its notice.
 */
package app.ui.shop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The benefit centre grants nothing by itself: a slot bought stays buyable while the server's list
 * says so, and a recipe purchase the server cancels (14083) goes with its notice.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    @Test
    public void onlyTheServersAnswerChangesWhatARowShows() throws Exception {
        StandInServer server = MissionScreenTest.server(
                "8300 -> 8299 short:3 str:\"60 gems for 6, try again\" str:\"300 gems for 30\" str:\"680 gems for 68\""
                        + " short:3 byte:1 byte:0 byte:2 int:0",
                "14082 -> 14083");
        WxUCActivity activity = InGame.enter();
        MissionScreenTest.open(activity);

        // Tapping Buy does not mark the row itself. 'Buy' is still there and exactly one row reads
        // 'Paid for', as the reply's list has it.
        Game.tap(activity.getStage(), "Buy");
        Game.waitFor(() -> Game.texts().contains("60 gems for 6, try again"));
        assertTrue(server.getReceived().contains((short) 8300));
        assertTrue(Game.texts().contains("Buy"));
        assertEquals(1, java.util.Collections.frequency(Game.texts(), "Paid for"));

        // buttons[1] switches to the recipes view, where the only answer to 14082 is the 14083
        // cancellation.
        InGame.tap(activity, MissionScreen.instance.buttons[1]);
        Game.tap(activity.getStage(), "Buy");
        Game.waitFor(() -> Game.texts().contains("Cancelled notice"));
        assertTrue(server.getReceived().contains((short) 14082));
        // The cancelled pack leaves the list, so the empty-list text shows instead.
        assertFalse(Game.texts().contains("Starter pack"));
        assertTrue(Game.texts().contains("No recipes"));
    }
}
