/*
 * Checks that the bracket's Prev button requests the name list, and that each name of the 17425
 * reply shows under the Friend list title.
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

/** The bracket's Prev button opens the name list (17424), a row a name. */
@RunWith(RobolectricTestRunner.class)
public class NameListTest {

    @Test
    public void thePrevButtonShowsTheNames() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL, BracketTest.bracket("byte:0 byte:0 int:0 bool:false"),
                "17424 -> 17425 int:1 short:0 bool:true short:2 str:Zephyr str:Yarrow");
        StageView stage = BracketTest.enterBracket();

        Game.tap(stage, "Prev");
        // The wait is on the last name, so the whole list is drawn before the checks read it.
        Game.waitFor(() -> Game.texts().contains("Yarrow"));
        assertTrue(server.getReceived().contains((short) 17424));
        assertTrue(Game.texts().containsAll(Arrays.asList("Friend list", "Zephyr", "Yarrow")));
    }
}
