/*
 * Checks the invitation popup that the bracket's Next button opens. A scripted 17427 reply lists
 * one invitation with Accept enabled, and accepting sends 17428, whose reply replaces that row and
 * turns Accept off. It reuses HallTest's server script and BracketTest's path into the bracket.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The bracket's Next button opens the invitations (17426); Accept sends 17428. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void theNextButtonShowsTheInvitationsAndAcceptSendsTheRequest() throws Exception {
        // The last byte of each invitation reply sets Accept: 1 leaves it enabled and 0 turns it
        // off, as the checks after each tap show.
        StandInServer server = HallTest.server(HallTest.HALL, BracketTest.bracket("byte:0 byte:0 int:0 bool:false"),
                "17426 -> 17427 int:3 short:0 bool:true short:2 str:Invitations str:\"Mist invites you\" byte:1",
                "17428 -> 17429 int:3 short:0 bool:true short:2 str:Invitations str:\"You joined Mist\" byte:0");
        StageView stage = BracketTest.enterBracket();

        Game.tap(stage, "Next");
        Game.waitFor(() -> Game.texts().contains("Mist invites you"));
        assertTrue(server.getReceived().contains((short) 17426));
        assertTrue(InviteScreen.instance.acceptButton.isEnabled());

        Game.tap(stage, "Accept");
        Game.waitFor(() -> Game.texts().contains("You joined Mist"));
        assertTrue(server.getReceived().contains((short) 17428));
        assertFalse(Game.texts().contains("Mist invites you"));
        assertFalse(InviteScreen.instance.acceptButton.isEnabled());
    }
}
