/*
 * Checks the leaderboard's row menu. The server answers the board request with three rows. Tapping
 * a row's score opens the selection panel for that row's player, and choosing the request item
 * sends code 8260 and closes the panel.
 */
package app.ranking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A leaderboard row opens the actions on its player; asking him sends his id and closes them. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActionsTest {

    @Test
    public void aRowOffersTheActionsOnItsPlayer() throws Exception {
        StandInServer server = ArenaChallengeTest.server(0, "", RankBoardTest.BOARD);
        WxUCActivity activity = RankBoardTest.open();

        // 1900 is Ayla's score, because row gives rank 1 the score 2000 - 1 * 100. Her row is not
        // the player's own, so all three actions are offered.
        Game.tap(activity.getStage(), "1900");
        assertTrue(SelectionPanel.instance.isOpen());
        assertTrue(Game.texts().containsAll(Arrays.asList("Ayla", "Menu view", "Menu request", "Menu chat")));
        Game.tap(activity.getStage(), "Menu request");
        // The test waits until code 8260 has reached the server before it checks that the panel
        // closed.
        Game.waitFor(() -> server.getReceived().contains((short) 8260));
        assertFalse(SelectionPanel.instance.isOpen());
    }
}
