/*
 * Opens each popup twice against two scripted replies, the second failing or partial, and checks
 * that the second leaves the first one's content in place. Each round closes the popup by a point
 * on the stage and reopens it. It then waits for the second request to reach the server and for
 * the waiting mask to go before asserting. The #1 and #2 suffixes give the first and second
 * request of the same opcode their own replies.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The popups' rules: a failed leaderboard reply keeps the rows shown; a notice reply without text
 * keeps the text; the invitations' first line is a header, not a row, and a reply without a status
 * leaves Accept as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class ListRulesTest {

    @Test
    public void failedOrPartialRepliesKeepWhatIsShown() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL,
                "17415#1 -> 17416 int:0 short:1 str:Lancer int:12 int:0 byte:1 long:1500 long:20240301 int:0 bool:true",
                "17415#2 -> 17416 int:0 short:1 str:Mist int:7 int:0 byte:1 long:900 long:20240309 int:0 bool:false",
                "17432#1 -> 17433 int:2 str:\"\" str:\"First notice\"",
                "17432#2 -> 17433 int:0 str:\"\"",
                BracketTest.bracket("byte:0 byte:0 int:0 bool:false"),
                "17426#1 -> 17427 int:3 short:0 bool:true short:2 str:Invitations str:\"Mist invites you\" byte:0",
                "17426#2 -> 17427 int:1 short:0 bool:true short:2 str:Invitations str:\"Onyx invites you\"");
        StageView stage = HallTest.enterHall();

        HallTest.tap(stage, ParentScreen.INSTANCE.readyButton);
        Game.waitFor(() -> Game.texts().contains("20240301"));
        // Closes the leaderboard by position so that the ready button can send the second request.
        Game.tap(stage, 625, 60);
        HallTest.tap(stage, ParentScreen.INSTANCE.readyButton);
        Game.waitFor(() -> server.getReceived().stream().filter(op -> op == 17415).count() == 2);
        // A counted request may still be unanswered, so the test also waits for the mask to go;
        // that way the second reply has been handled before the asserts read the texts.
        HallTest.replied();
        assertTrue(Game.texts().contains("20240301"));
        // The second reply differs from the first in its row and in its final bool, false here;
        // its row must not replace the one already shown.
        assertFalse(Game.texts().contains("20240309"));
        Game.tap(stage, 625, 60);

        HallTest.tap(stage, ParentScreen.INSTANCE.closeButton);
        Game.waitFor(() -> Game.texts().contains("First notice"));
        Game.tap(stage, 195, 60);
        HallTest.tap(stage, ParentScreen.INSTANCE.closeButton);
        Game.waitFor(() -> server.getReceived().stream().filter(op -> op == 17432).count() == 2);
        HallTest.replied();
        assertTrue(Game.texts().contains("First notice"));
        Game.tap(stage, 195, 60);

        HallTest.tap(stage, ParentScreen.INSTANCE.startButton);
        Game.waitFor(() -> ListScreen.INSTANCE.contentPanel.isVisible());
        Game.tap(stage, "Next");
        Game.waitFor(() -> Game.texts().contains("Mist invites you"));
        assertTrue(Game.texts().contains("Invitations"));
        // The reply's first string, Invitations, is the header, so its two strings give a list of
        // one row.
        assertEquals(1, InviteScreen.instance.list.size());
        // Accept starts off because this first reply ends with byte:0.
        assertFalse(InviteScreen.instance.acceptButton.isEnabled());
        Game.tap(stage, 195, 60);
        Game.tap(stage, "Next");
        Game.waitFor(() -> Game.texts().contains("Onyx invites you"));
        HallTest.replied();
        // The second reply carries no trailing status byte, so Accept keeps the off state from the
        // first, and the popup stays open.
        assertFalse(InviteScreen.instance.acceptButton.isEnabled());
        assertTrue(InviteScreen.instance.isOpen());
    }
}
