/*
 * Opens the bracket, taps List and waits for the last entrant's date text. It then checks that
 * 17430 was sent and that both rows show level, name and date. The reply holds a count of two,
 * then each entrant's name, level and date fields.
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

/** The bracket's List button opens the entrants (17430): level, name and date a row. */
@RunWith(RobolectricTestRunner.class)
public class EntrantsTest {

    @Test
    public void theListButtonShowsTheEntrants() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL, BracketTest.bracket("byte:0 byte:0 int:0 bool:false"),
                "17430 -> 17431 int:0 short:2 str:Lancer int:12 int:0 byte:0 long:0 long:20240301 int:0"
                        + " str:Mist int:7 int:0 byte:0 long:0 long:20240302 int:0 bool:true");
        StageView stage = BracketTest.enterBracket();

        Game.tap(stage, "List");
        // Waiting on the second row's date means both rows are drawn before the checks.
        Game.waitFor(() -> Game.texts().contains("20240302"));
        assertTrue(server.getReceived().contains((short) 17430));
        assertTrue(Game.texts().containsAll(Arrays.asList("Item list", "Level: 12 level", "Lancer", "20240301",
                "Level: 7 level", "Mist")));
    }
}
