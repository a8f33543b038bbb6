/*
 * Checks that tapping ParentScreen's closeButton opens the Notice popup, and that the popup shows
 * the last string of the 17433 reply.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The hall's second corner button opens the notice (17432) with the server's text. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Test
    public void theCornerButtonShowsTheNotice() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL, "17432 -> 17433 int:2 str:\"\" str:\"One match a round.\"");
        StageView stage = HallTest.enterHall();

        HallTest.tap(stage, ParentScreen.INSTANCE.closeButton);
        // The wait is on the reply's text rather than the request count, so the popup is filled
        // before the checks.
        Game.waitFor(() -> Game.texts().contains("One match a round."));
        assertTrue(server.getReceived().contains((short) 17432));
        assertTrue(Game.texts().contains("Notice"));
    }
}
