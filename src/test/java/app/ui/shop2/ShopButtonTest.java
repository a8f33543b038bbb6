/*
 * Checks that a claim answered with a 16905 notice opens the ShopButton window with its text, and
 * that the window's own close control dismisses it. Two script lines answer 16906: one with 16907
 * carrying TASK_1, one with the 16905 notice.
 */
package app.ui.shop2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import engine.widget.Panel;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A notice text the server sends to the benefit centre (16905) opens in its window, which its button closes. */
@RunWith(RobolectricTestRunner.class)
public class ShopButtonTest {

    @Test
    public void theServersNoticeShowsInItsWindowUntilClosed() throws Exception {
        StandInServer server = MissionScreenTest.server(
                "16906 -> 16907 " + MissionScreenTest.TASK_1 + " byte:2",
                "16906 -> 16905 int:0 short:0 short:0 str:\"100 gold was sent to your bag.\"");
        WxUCActivity activity = InGame.enter();
        MissionScreenTest.open(activity);
        // buttons[3] selects the tab whose rows offer 'Claim'.
        InGame.tap(activity, MissionScreen.instance.buttons[3]);

        Game.tap(activity.getStage(), "Claim");
        Game.waitFor(() -> ShopButton.instance.isOpen());
        assertTrue(Game.texts().contains("Notice"));
        assertTrue(Game.texts().contains("100 gold was sent to your bag."));

        // The close control is the second child of the window's first panel. Tapping it closes the
        // window with no further reply.
        InGame.tap(activity, ((Panel) ShopButton.instance.getChild(0)).getChild(1));
        assertFalse(ShopButton.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 16906));
    }
}
