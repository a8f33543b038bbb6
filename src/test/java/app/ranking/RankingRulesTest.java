/*
 * Drives the arena battle log and then the leaderboard in one session. Two records are served, and
 * their text is checked for wording and colour as seen from the player's side. Each of the log's
 * two buttons must send its request and have it answered. The back image then returns to the game
 * view, and the rank screen is opened to check that the player's own row offers only the team
 * view.
 */
package app.ranking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.inventory.ui.ChapterPanel;
import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;
import engine.widget.Screen;

import gameserver.StandInServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The battle log's wording by side and result, its replay, the paid refresh and back; one's own rank row. */
@RunWith(RobolectricTestRunner.class)
public class RankingRulesTest {

    @Test
    public void theLogReadsFromThePlayersSideAndItsButtonsSendTheirRequests() throws Exception {
        // The replies to 8293 and 8275 carry only code 24578, which is enough to end each
        // request's wait. BOARD answers the rank screen opened later in the same test.
        StandInServer server = ArenaChallengeTest.server(2, ArenaChallengeTest.record(503, "Falcon", 602, "Boro", false, 9)
                + ArenaChallengeTest.record(601, "Ayla", 503, "Falcon", false, 8), "8293 -> 24578", "8275 -> 24578",
                RankBoardTest.BOARD);
        WxUCActivity activity = ArenaChallengeTest.open();

        // the newest record on top: Ayla beat the player, who dropped 8; the player lost to Boro, unchanged
        List<String> texts = Game.texts();
        // Colour tags wrap each part: the opponent's name, the loss and the dropped 8 each carry
        // their own tag, with plain text between them in white. The match is exact, so any change
        // to the order or the tags fails it.
        assertTrue(texts.contains("@{#ff00ff00} Record: @{#fffbca90}Ayla@{#ffffffff}Record challenged by"
                + "@{#ffff0000}Record lost@{#ffffffff},Record dropped@{#ffff0000}8"));
        // With no points lost, the line ends in "Record unchanged" and carries no amount tag.
        assertTrue(texts.contains("@{#ff00ff00} Record: @{#ffffffff}Record challenged@{#fffbca90}Boro@{#ffffffff},"
                + "@{#ffff0000}Record lost@{#ffffffff},Record unchanged"));

        Game.tap(activity.getStage(), "Entry hint");
        // the replay's answer ends the wait, and its mask, before the next tap
        Game.waitFor(() -> server.getReceived().contains((short) 8293) && Screen.shown().size() == 2);
        Game.tap(activity.getStage(), "Confirm");
        Game.waitFor(() -> server.getReceived().contains((short) 8275) && Screen.shown().size() == 2);

        // the back image, top right, closes the screen and the main view shows again
        Game.tap(activity.getStage(), 800 - 50 - 85, 30);
        assertFalse(MainScreen.instance.isOpen());
        assertTrue(GameView.INSTANCE.isVisible());

        // one's own rank row offers only to view one's team
        Game.tap(activity.getStage(), "Rank screen");
        Game.waitFor(() -> Game.find("Ayla") != null);
        // 1800 is rank 2's score, which is Falcon's row, the player's own.
        Game.tap(activity.getStage(), "1800");
        assertTrue(Game.texts().contains("Menu view"));
        assertFalse(Game.texts().contains("Menu request") || Game.texts().contains("Menu chat"));
        Game.tap(activity.getStage(), "Menu view");
        // Viewing one's own team opens the embedded chapter panel.
        assertTrue(ChapterPanel.embedded.isOpen());
    }
}
