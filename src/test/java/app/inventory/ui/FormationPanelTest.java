/*
 * Opens the formation panel from the leader's extra button, checks the first tab's level texts,
 * and then levels up the first row. The 8265 reply is empty, and the test waits for the row's
 * button to be enabled again before checking the sixth button.
 */
package app.inventory.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testing.Game;

/** The formation level-up from the team page: a row's level-up is sent (8265) and answered. */
@RunWith(RobolectricTestRunner.class)
// the tab titles are as wide as they are drawn, so a tab laid over the first row would take its tap
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormationPanelTest {

    @Test
    public void aRowShowsItsLevelsAndLevelsUp() throws Exception {
        StandInServer server = OwnTeam.server(OwnTeam.ALL_FEATURES, "8265 -> 8265");
        WxUCActivity activity = OwnTeam.enter();
        Game.tap(activity.getStage(), "Detail button extra");
        assertTrue(FormationPanel.INSTANCE.isOpen());
        assertTrue(Game.texts().contains("Falcon formation title"));
        // The texts follow OwnTeam.entry's training rows, in which only the first tab's first two
        // rows have progress.
        assertTrue(Game.texts().contains("Option name 1Tab title left"));
        // row 1 reached 2 of 3: 12 + 9; row 2 reached 1: 18
        assertTrue(Game.texts().contains("(2/3)"));
        assertTrue(Game.texts().contains("+21"));
        assertTrue(Game.texts().contains("+18"));

        TradeSlotRow page = (TradeSlotRow) FormationPanel.INSTANCE.tabs.getPage(0);
        OwnTeam.tap(activity, page.buttons[0]);
        Game.waitFor(() -> server.getReceived().contains((short) 8265));
        // the first row's button: stage 1, tab 0, row 0
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0, 0, 0, 1, 0, 0}, server.getBody((short) 8265));
        // Waiting until the button is enabled lets the reply be handled before the sixth row's
        // button is checked.
        Game.waitFor(() -> page.buttons[0].isEnabled());
        assertFalse(page.buttons[5].isVisible());
    }
}
