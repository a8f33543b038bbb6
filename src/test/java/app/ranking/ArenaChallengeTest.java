/*
 * Builds the arena fixtures. player and record produce the wire strings, and server puts the
 * sign-in, city, player reply and arena reply (13569) ahead of the caller's lines. open enters the
 * game, waits for ArenaData to hold opponents and taps Status. The test checks the score, round,
 * cost and opponents shown, taps an opponent's power label to send 8274, and waits for the player
 * reply that raises the level to 11 and the count to 90.
 */
package app.ranking;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import client.data.cache.ArenaData;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The arena challenge screen shows the arena the server sent; an opponent's slot challenges him. */
@RunWith(RobolectricTestRunner.class)
public class ArenaChallengeTest {

    /** A player (marks 1|2) of level 10 and 70 points whose one character bears his name. */
    static String player(int id, String name) {
        // Only the id and name vary: level 10 and 70 points are fixed. The name appears twice,
        // once for the player and once for his single character.
        return "int:3 int:" + id + " int:10 int:100 int:0 int:70 int:0 byte:2 int:0 int:0 int:0 int:0 int:7 int:0 int:1 int:1"
                + " short:1 str:" + name + " int:1 short:0 short:0 short:0 byte:0 int:0 short:0 short:1 int:0 int:1 int:" + id
                + " str:" + name + " short:10 byte:1 short:0 int:0 int:0 bool:false bool:true str:\"\" int:0 int:0 short:0"
                + " short:0 short:0 short:0 short:0 short:0 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 byte:0"
                + " short:0 short:0 short:0";
    }

    /** A battle record: attacker, defender, whether the player's side won, the points moved. */
    static String record(int attacker, String name, int defender, String other, boolean won, int delta) {
        // Each side's id and name are preceded by bool:true, and the record ends with the won flag
        // and the points moved.
        return " bool:true int:" + attacker + " str:" + name + " bool:true int:" + defender + " str:" + other
                + " bool:" + won + " int:" + delta;
    }

    /**
     * Signs in as Falcon (503); entering brings the arena: score 45, round 4, cost 20, one reward, these
     * battle records, the opponents Ayla and Boro.
     */
    static StandInServer server(int count, String records, String... more) throws Exception {
        // The arena body holds score 45, round 4 (the int:4) and cost 20 before its one reward.
        // The count is written as the short that precedes the records, so it must match the number
        // of record strings passed in. The opponents are Ayla (601, power 900) and Boro (602,
        // power 600).
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                Game.CITY, "8194 -> 8196 " + player(503, "Falcon"),
                "8194 -> 13569 byte:1 short:0 bool:false int:7 int:300 byte:2 short:0 byte:45 int:3600 int:4 byte:20"
                + " short:1 int:1 int:500 int:0 short:" + count + records
                + " short:2 int:0 int:601 str:Ayla int:15 int:900 int:1 long:0 int:1 int:0"
                + " int:0 int:602 str:Boro int:9 int:600 int:2 long:0 int:2 int:0"};
        // The caller's lines are copied after the base lines, so the base replies stay first.
        String[] all = Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        return Game.server(all);
    }

    /** Enters the game and opens the screen once the arena is in. */
    static WxUCActivity open() {
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        // Waiting for at least one opponent in ArenaData keeps Status from being tapped before the
        // arena reply is stored.
        Game.waitFor(() -> ArenaData.INSTANCE.current().getOpponents().length > 0);
        Game.tap(activity.getStage(), "Status");
        assertTrue(MainScreen.instance.isOpen());
        return activity;
    }

    @Test
    public void theScreenShowsTheArenaAndASlotSendsAChallenge() throws Exception {
        // the challenge brings the player back at level 11 with 90 points
        StandInServer server = server(1, record(503, "Falcon", 501, "Lancer", true, 12), "8274 -> 24578",
                "8274 -> 8196 int:1 int:503 int:11 int:100 int:0 int:90 int:0 byte:2 int:0 int:0 int:0 int:0 int:7 int:0 int:1 int:1"
                        + " short:1 str:Falcon int:1 short:0 short:0 short:0 byte:0 int:0 short:0");
        WxUCActivity activity = open();

        assertTrue(Game.texts().containsAll(Arrays.asList(" Falcon", "Current level10", "Ayla", "Boro", "Power900",
                "Cost: 20 units", " @{#FFFFFFFF|Score}@{#fffeaa64|45}", " @{#FFFFFFFF|Round}@{#fffeaa64|4}")));
        // Power900 is Ayla's power label, so the tap challenges that opponent's slot.
        Game.tap(activity.getStage(), "Power900");
        Game.waitFor(() -> server.getReceived().contains((short) 8274));
        Game.waitFor(() -> Game.texts().contains("Current level11"));
        // The count label shows the 90 points from the new player reply.
        assertTrue(Game.texts().contains(" @{#FFFFFFFF|Count}@{#fffeaa64|90}"));
    }
}
