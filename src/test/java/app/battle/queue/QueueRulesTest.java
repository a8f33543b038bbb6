/*
 * Runs one long scenario on the battle queue over BattleQueueTest.server()'s replies plus its own,
 * and each step builds on the screen the previous one left. sent() counts every time an opcode
 * reached the server, so each check is a running total from the start; later steps depend on
 * earlier counts, such as the single 8357 from the retreat. The main looper is advanced by hand to
 * fire the three-second poll. Replies keyed #2 serve the second room list, which reports no
 * rewards, and the second queue list, for the second tab.
 */
package app.battle.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.Game;

/**
 * The battle queue's rules: collecting needs rewards; a room is chosen, then entered; the open tab is polled
 * and its rows follow the changes; a tab asks for its own list; auto-queue toggles with its
 * cancel; the leader's controls (start option, retreat); closing sends the seat's leave and
 * always the room's.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueRulesTest {

    /**
     * Collections.frequency needs a boxed Short, since a boxed Integer never equals a Short.
     */
    static int sent(StandInServer server, int opcode) {
        return Collections.frequency(server.getReceived(), (short) opcode);
    }

    @Test
    public void theQueueFollowsItsRules() throws Exception {
        // Shared head of the entries in the 8354 poll reply; each use appends the entry's seat
        // count after int:.
        String state = "short:1 byte:1 int:";
        // The poll reply carries four changes: queue 302 now has two seats, 304 is new with Kai,
        // 301 has no seats and so removes Mira's row, and 305 is on slot 2 (byte:2), which the
        // open tab does not show. The join reply 8350 seats the player through ME_LEADING, so the
        // player leads.
        StandInServer server = BattleQueueTest.server(
                "8344#2 -> 8345 int:3 short:1 int:7 short:1 byte:3 short:1 str:\"Dragon Vale\" short:5 short:0",
                "8353 -> 8354 short:4 bool:true int:3 int:302 " + state + "2 short:1 int:0 int:0 int:603 byte:1 str:Sol int:0"
                        + " bool:true int:3 int:304 " + state + "1 short:1 int:0 int:0 int:604 byte:1 str:Kai int:1"
                        + " bool:true int:1 int:301 " + state + "0 int:2"
                        + " bool:true int:3 int:305 short:1 byte:2 int:1 short:1 int:0 int:0 int:605 byte:1 str:Ulf int:1",
                "8348#2 -> 8347 short:1 int:3 int:306 short:1 byte:2 int:1 short:1 int:0 int:0 int:606 byte:1 str:Vex",
                "8352 -> 8352", "8356 -> 8356",
                "8356 -> 8350 int:3 int:303 short:1 byte:1 int:1 short:1 " + BattleQueueTest.ME_LEADING,
                "8357 -> 8358", "8365 -> 8362 int:3 short:0 short:4 short:1");
        WxUCActivity activity = BattleQueueTest.open();

        // rewards to collect: 8365 goes; the counts pushed after it (8362) show
        Game.tap(activity.getStage(), "Queue collect");
        // The 8362 reply to 8365 sets the counts to 4 entries and 1 reward.
        Game.waitFor(() -> Game.texts().contains("Queue reward count: 1"));
        assertTrue(Game.texts().contains("Queue entry count: 4"));

        // a tap on another room chooses it; a tap on the chosen one enters it
        BattleQueueTest.tap(activity, BattleQueueScreen.instance.gameList.getChildren().get(1));
        // Choosing a room only changes ruleLabel; no queue list is asked for.
        assertEquals("Frost Keep", BattleQueueScreen.instance.ruleLabel.getText());
        BattleQueueTest.tap(activity, BattleQueueScreen.instance.gameList.getChildren().get(0));
        // Tapping the first room again only chooses it back, so 8348 is still unsent.
        assertEquals(0, sent(server, 8348));

        // the open tab is polled every 3 seconds; its rows are updated, added and removed
        BattleQueueTest.tap(activity, BattleQueueScreen.instance.gameList.getChildren().get(0));
        Game.waitFor(() -> Game.texts().contains("Mira  2/3"));
        // Advancing the main looper by three seconds fires the poll (8353) once.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Game.waitFor(() -> Game.texts().contains("Kai  1/3"));
        assertEquals(1, sent(server, 8353));
        assertTrue(Game.texts().contains("Sol  2/3"));
        assertFalse(Game.texts().contains("Mira  2/3"));
        assertFalse("another slot's change is not shown", Game.texts().contains("Ulf  1/3"));
        assertFalse("no seat of the player's: no join notice", Game.texts().contains("Queue joined"));

        // the third slot is not the rule's; the second tab asks for its own list
        assertFalse(BattleQueueScreen.instance.slotTitles[2].isVisible());
        BattleQueueTest.tap(activity, BattleQueueScreen.instance.slotTitles[1]);
        Game.waitFor(() -> Game.texts().contains("Vex  1/3"));
        // The second 8348 gets the #2 reply with Vex's queue.
        assertEquals(2, sent(server, 8348));

        // auto-queue, pressed again, cancels
        Game.tap(activity.getStage(), "\u81ea\u52a8\u5165\u961f");
        Game.tap(activity.getStage(), "\u81ea\u52a8\u5165\u961f");
        Game.waitFor(() -> Game.texts().contains("Queue cancelled"));
        assertEquals(1, sent(server, 8346));
        assertEquals(1, sent(server, 8352));
        // Dismisses the cancel notice so that the join button can be tapped.
        Game.tap(activity.getStage(), "OK");

        // a queue of the player's own: they lead it; the start option sends on, then off
        Game.tap(activity.getStage(), "Queue join");
        Game.waitFor(() -> Game.texts().contains("Queue leader notice"));
        assertTrue(Game.texts().contains("Queue created"));
        // The leader notice and the "Queue created" notice each need an OK.
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "OK");
        // Two taps on the start option send one 8360 and one 8366.
        Game.tap(activity.getStage(), "Queue start");
        Game.tap(activity.getStage(), "Queue start");
        Game.waitFor(() -> sent(server, 8366) == 1);
        assertEquals(1, sent(server, 8360));

        // retreating ends the queue: the join panel is back, and closing sends no seat's leave
        Game.tap(activity.getStage(), "Queue retreat");
        Game.waitFor(() -> Game.texts().contains("Queue ended"));
        assertEquals(1, sent(server, 8357));
        Game.tap(activity.getStage(), "OK");
        assertTrue(Game.texts().contains("Queue join hint"));
        // Joining Vex's queue seats the player again through the 8349 replies.
        Game.tap(activity.getStage(), "Vex  1/3");
        Game.waitFor(() -> Game.texts().contains("Queue member notice"));
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "OK");
        // The back key closes the queue screen, which sends the room's leave 8364 and the seat's
        // 8355.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.waitFor(() -> sent(server, 8364) == 1);
        assertEquals("the seat 0 member's leave", 1, sent(server, 8355));
        // Closing sends no second 8357.
        assertEquals(1, sent(server, 8357));

        // no rewards left: a message, nothing sent
        Game.tap(activity.getStage(), "Queue");
        Game.waitFor(() -> Game.texts().contains("Queue reward count: 0"));
        Game.tap(activity.getStage(), "Queue collect");
        // With zero rewards, collect shows a message and 8365 stays at its single earlier send.
        assertTrue(Game.texts().contains("Queue no reward"));
        assertEquals(1, sent(server, 8365));
    }
}
