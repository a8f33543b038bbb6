/*
 * Reuses MissionScreenTest's server and opener, adding two answers to the 17152 request sent when
 * buttons[4] is tapped: a 16903 help reply with two lines, and a 17153 reply. It checks that the
 * popup shows both lines and its title, and that its close button leaves the benefit centre open.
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

/** The help lines the server sends to the benefit centre (16903) open in a popup, which its button closes. */
@RunWith(RobolectricTestRunner.class)
public class HelpPanelTest {

    @Test
    public void theServersHelpLinesShowInThePopupUntilClosed() throws Exception {
        StandInServer server = MissionScreenTest.server(
                "17152 -> 16903 int:0 short:0 short:2 str:\"Exchange gems for items.\" str:\"One exchange a day.\" str:\"\"",
                "17152 -> 17153 short:0 int:0 str:\"\"");
        WxUCActivity activity = InGame.enter();
        MissionScreenTest.open(activity);

        // buttons[4] sends 17152, and the 16903 reply to it is what opens the popup.
        InGame.tap(activity, MissionScreen.instance.buttons[4]);
        Game.waitFor(() -> HelpPanel.instance.isOpen());
        assertTrue(Game.texts().contains("Help"));
        assertTrue(Game.texts().contains("Exchange gems for items."));
        assertTrue(Game.texts().contains("One exchange a day."));

        // The close button is reached as the second child of the popup's first child panel, so
        // this tap depends on that layout.
        InGame.tap(activity, ((Panel) HelpPanel.instance.getChild(0)).getChild(1));
        assertFalse(HelpPanel.instance.isOpen());
        assertTrue(MissionScreen.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 17152));
    }
}
