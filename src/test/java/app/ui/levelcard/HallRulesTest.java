/*
 * Enters the hall with a history of two lines and status 2, then steps through replay, leave and
 * reopening. Each step is answered by one of the queued replies. The first 17408 reply fills the
 * two history labels and enables start, and replaying the lost line sends 17434. Leave brings the
 * 17414 reply with one more line and status 0, and reopening brings the second 17408 reply.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.app.StageView;
import gameserver.StandInServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The hall's rules: history lines read from this player's side (green a win, red a loss), keep the
 * two latest, leave out a line missing a side, and replay only a line with a quantity; status 2
 * allows a retry, 0 closes; a countdown at zero finishes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class HallRulesTest {

    @Test
    public void historyStatusAndCountdownFollowTheReplies() throws Exception {
        // history: this player (id 0) beat Mist, quantity 0; Lancer beat this player; countdown 0; status 2
        StandInServer server = HallTest.server(
                "17408#1 -> 17409 int:44 short:2 int:0 int:0 int:0 bool:true int:0 str:Falcon bool:true int:502 str:Mist bool:true"
                        + " int:1 int:0 int:0 bool:true int:501 str:Lancer bool:true int:0 str:Falcon bool:true"
                        + " bool:true int:8 int:0 byte:2",
                "17434 -> 24578",
                // one more line: this player lost to Raven; status 0
                "17413 -> 17414 int:36 short:1 int:1 int:0 int:0 bool:true int:0 str:Falcon bool:true int:503 str:Raven bool:false byte:0",
                // on the next opening, a line without its target, then one with both sides
                "17408#2 -> 17409 int:4 short:2 int:0 int:0 int:0 bool:true int:504 str:Onyx bool:false bool:true"
                        + " int:1 int:0 int:0 bool:true int:0 str:Falcon bool:true int:503 str:Raven bool:false");
        StageView stage = HallTest.enterHall();
        ParentScreen hall = ParentScreen.INSTANCE;

        assertEquals("Win: Mist", hall.firstPlayer.getText());
        // 0xff00ff00 is opaque green for a win, and 0xffff0000 is opaque red for a loss.
        assertEquals(0xff00ff00, hall.firstPlayer.getTextColor());
        assertEquals("Loss: Lancer", hall.secondPlayer.getText());
        assertEquals(0xffff0000, hall.secondPlayer.getTextColor());
        assertEquals("Status retry", hall.statusLabel.getText());
        // Status 2 keeps the start button enabled for a retry.
        assertTrue(hall.startButton.isEnabled());

        // Advancing the main looper by 100 ms runs the countdown; it started at zero, so the label
        // already reads the countdown prefix followed by 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GameApp.getInstance().getString(ResourceIds.COUNTDOWN_LABEL) + " 0秒 ", hall.timeoutLabel.getText());

        Game.tap(stage, "Win: Mist");
        // The win line has quantity 0, so tapping it sends no 17434; the loss line below does send
        // one.
        assertFalse(server.getReceived().contains((short) 17434));
        Game.tap(stage, "Loss: Lancer");
        Game.waitFor(() -> server.getReceived().contains((short) 17434));
        HallTest.replied();

        Game.tap(stage, "Leave");
        // The start button turning disabled shows that the 17414 reply, with status 0, has been
        // applied.
        Game.waitFor(() -> !hall.startButton.isEnabled());
        // Only the two latest lines stay: the new Raven loss pushes out the Mist win, and Lancer
        // moves up to the first label.
        assertEquals("Loss: Lancer", hall.firstPlayer.getText());
        assertEquals("Loss: Raven", hall.secondPlayer.getText());
        assertEquals("Status closed", hall.statusLabel.getText());

        // a line missing a side is left out
        Game.tap(stage, 776, 24);
        // The title prefix text reopens the hall and sends 17408 a second time, which the #2 reply
        // answers.
        Game.tap(stage, GameApp.getInstance().getString(ResourceIds.TITLE_PREFIX));
        Game.waitFor(() -> server.getReceived().stream().filter(op -> op == 17408).count() == 2);
        HallTest.replied();
        // The Onyx line lacks its target and is dropped, so the first label is empty while the
        // Raven loss fills the second.
        assertEquals("", hall.firstPlayer.getText());
        assertEquals("Loss: Raven", hall.secondPlayer.getText());
    }
}
