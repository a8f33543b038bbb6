/*
 * Checks that the hall's ready button requests the leaderboard, and that the 17416 reply's two
 * rows appear under the Stats title with rank, name and score.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The hall's Go (ready row) opens the leaderboard (17415): rank, name, score, date a row. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    @Test
    public void theReadyButtonShowsTheLeaderboard() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL,
                "17415 -> 17416 int:0 short:2 str:Lancer int:12 int:0 byte:1 long:1500 long:20240301 int:0"
                        + " str:Mist int:7 int:0 byte:2 long:1200 long:20240302 int:0 bool:true");
        StageView stage = HallTest.enterHall();

        HallTest.tap(stage, ParentScreen.INSTANCE.readyButton);
        // The wait is on the second row's last text, so both rows are drawn before any assertion
        // reads them.
        Game.waitFor(() -> Game.texts().contains("20240302"));
        assertTrue(server.getReceived().contains((short) 17415));
        assertTrue(Game.texts().containsAll(Arrays.asList("Stats", "1", "Lancer", "1500", "20240301", "2", "Mist", "1200")));
    }
}
