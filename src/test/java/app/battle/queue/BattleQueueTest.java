/*
 * Scripts the login and the queue's replies and walks the queue from the room list to a seat.
 * Opening sends 8344 and lists the rooms; a tap on the chosen room sends 8348 for its queues; a
 * tap on Mira's queue sends 8349, whose replies seat the player. server() and open() are shared
 * with QueueRulesTest, which appends its own replies through more.
 */
package app.battle.queue;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The battle queue lists the rooms; a room shows its queues; a tap on one joins it. */
@RunWith(RobolectricTestRunner.class)
public class BattleQueueTest {

    /** Seats: a seat id, amount, player id, seat index (1 leads) and name; the player's id is 0. */
    static final String MIRA = "int:0 int:0 int:601 byte:1 str:Mira", TOR = "int:0 int:0 int:602 byte:2 str:Tor",
            ME = "int:0 int:0 int:0 byte:0 str:Lancer", ME_LEADING = "int:0 int:0 int:0 byte:1 str:Lancer";
    /** Two rooms: rule 1 on slots 1 and 2, rule 2 on slot 4; 5 entries and 2 rewards left. */
    static final String ROOMS = "8345 int:3 short:2 int:7 short:1 byte:3 short:1 str:\"Dragon Vale\""
            + " int:7 short:2 byte:4 short:1 str:\"Frost Keep\" short:5 short:2";
    /** The queues of rule 1, slot 1: Mira's (2 of 3) and Sol's (1 of 3). */
    static final String QUEUES = "8347 short:2 int:3 int:301 short:1 byte:1 int:2 short:2 " + MIRA + " " + TOR
            + " int:3 int:302 short:1 byte:1 int:1 short:1 int:0 int:0 int:603 byte:1 str:Sol";
    /** Mira's queue with the player seated. */
    static final String JOINED = "int:3 int:301 short:1 byte:1 int:3 short:3 " + MIRA + " " + TOR + " " + ME;

    /**
     * 8349 is listed with two replies, an 8354 and an 8350, and both hold JOINED.
     */
    static StandInServer server(String... more) throws Exception {
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195", "8344 -> " + ROOMS, "8348 -> " + QUEUES,
                "8349 -> 8354 short:1 bool:true " + JOINED + " int:0", "8349 -> 8350 " + JOINED};
        // copyOf pads the array to the full length with nulls, which arraycopy then overwrites
        // with more.
        String[] all = Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        return Game.server(all);
    }

    /** Enters the game with the account's role and opens the queue from the game view. */
    static WxUCActivity open() {
        // Unlike InGame.enter(), no role is tapped; Game.enter() goes straight in.
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), "Queue");
        // A room name shows that the 8344 reply has been listed.
        Game.waitFor(() -> Game.texts().contains("Dragon Vale"));
        return activity;
    }

    /** Taps the middle of a widget of the queue screen. */
    static void tap(WxUCActivity activity, engine.widget.image.ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    @Test
    public void roomsThenQueuesThenJoiningSeatsThePlayer() throws Exception {
        StandInServer server = server();
        WxUCActivity activity = open();
        assertTrue(server.getReceived().contains((short) 8344));
        assertTrue(Game.texts().containsAll(Arrays.asList("Frost Keep", "Queue entry count: 5", "Queue reward count: 2")));

        // the first room is chosen already: a tap on it enters it
        tap(activity, BattleQueueScreen.instance.gameList.getChildren().get(0));
        // A queue row shows the leading seat's name, two spaces and the seat count.
        Game.waitFor(() -> Game.texts().contains("Mira  2/3"));
        assertTrue(server.getReceived().contains((short) 8348));
        assertTrue(Game.texts().contains("Sol  1/3"));

        Game.tap(activity.getStage(), "Mira  2/3");
        Game.waitFor(() -> Game.texts().contains("Queue member notice"));
        assertTrue(server.getReceived().contains((short) 8349));
        // JOINED adds Lancer, the player (id 0), to Mira and Tor.
        assertTrue(Game.texts().containsAll(Arrays.asList("Queue joined", "Mira", "Tor", "Lancer")));
    }
}
