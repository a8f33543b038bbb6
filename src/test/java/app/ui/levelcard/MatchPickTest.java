/*
 * Follows the first bracket row's badge through the pick popup. The 17420 reply fills
 * PlayerInfoScreen with a title, a message and two sides. A side's button sends the pick, and
 * Claim sends the reward request. Both later requests are answered with 17422, told apart by their
 * fields.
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

/**
 * An open match badge asks for its pick (17419); choosing a side sends 17421 and the sides
 * can no longer be chosen; claiming sends 17423.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPickTest {

    /** The pick: mode 1, player Falcon, title, message, two sides, selectable. */
    static final String PICK = "17419 -> 17420 byte:1 int:31 str:Falcon str:\"Falcon vs Lancer\" str:\"Pick the winner\""
            + " bool:true str:Falcon int:1 int:5 byte:0 long:0 long:0 int:0"
            + " bool:true str:Lancer int:12 int:3 byte:0 long:0 long:0 int:0 bool:true";

    @Test
    public void theBadgeOpensThePickAndASideThenTheClaimAreSent() throws Exception {
        // 17421 and 17423 share the reply opcode 17422; only the claim's reply carries the Reward
        // claimed text the test waits for.
        StandInServer server = HallTest.server(HallTest.HALL, BracketTest.bracket("byte:0 byte:0 int:0 bool:false"), PICK,
                "17421 -> 17422 int:48 str:Falcon bool:false bool:true",
                "17423 -> 17422 int:34 str:Falcon str:\"Reward claimed\" bool:false");
        StageView stage = BracketTest.enterBracket();

        HallTest.tap(stage, ListScreen.INSTANCE.rowNodes[0].badge);
        Game.waitFor(() -> PlayerInfoScreen.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 17419));
        // The levels and counts come from the two ints after each side's name in PICK: Falcon 1
        // and 5, Lancer 12 and 3. The popup adds its own Lv. and Count: prefixes.
        assertTrue(Game.texts().containsAll(Arrays.asList("Falcon vs Lancer", "Pick the winner", "Falcon", "Lv.1",
                "Count:  5", "Lancer", "Lv.12", "Count:  3")));

        HallTest.tap(stage, PlayerInfoScreen.instance.slotTwo.button);
        // The chosen side's button hiding is the sign that the pick reply has been applied; the
        // message goes with it.
        Game.waitFor(() -> !PlayerInfoScreen.instance.slotTwo.button.isVisible());
        assertTrue(server.getReceived().contains((short) 17421));
        assertTrue(!Game.texts().contains("Pick the winner"));

        Game.tap(stage, "Claim");
        Game.waitFor(() -> Game.texts().contains("Reward claimed"));
        assertTrue(server.getReceived().contains((short) 17423));
        assertTrue(!PlayerInfoScreen.instance.button.isEnabled());
    }
}
