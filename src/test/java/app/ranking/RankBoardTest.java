/*
 * Builds and checks the leaderboard used by the ranking tests. row writes one rank entry in the
 * server's text format, and BOARD joins three of them as the reply to request 8294. open enters
 * the game, taps the rank screen and waits until the first row's name appears. Other tests reuse
 * BOARD and open, so the scores they tap follow from row's formula.
 */
package app.ranking;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The leaderboard asks for its rows and shows them, the top ranks with their titles. */
@RunWith(RobolectricTestRunner.class)
public class RankBoardTest {

    /** A rank row: rank, score, the first member's name and level, then the player. */
    static String row(int rank, int id, String name) {
        // The score falls by 100 per rank: rank 1 gives 1900, rank 2 gives 1800 and rank 12 gives
        // 800, the values the tests tap or look for.
        return " int:" + rank + " long:" + (2000 - rank * 100) + " short:1 str:" + name + " byte:15 "
                + ArenaChallengeTest.player(id, name);
    }

    /** The leaderboard: Ayla first, Falcon (the player) second, Boro twelfth. */
    static final String BOARD = "8294 -> 8295 short:3" + row(1, 601, "Ayla") + row(2, 503, "Falcon") + row(12, 602, "Boro");

    /** Enters the game and opens the leaderboard once its rows are in. */
    static WxUCActivity open() {
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), "Rank screen");
        // Waiting for Ayla's name makes sure the board's rows have been drawn before any caller
        // taps one.
        Game.waitFor(() -> Game.find("Ayla") != null);
        return activity;
    }

    @Test
    public void theBoardAsksForItsRowsAndShowsThem() throws Exception {
        StandInServer server = ArenaChallengeTest.server(0, "", BOARD);
        open();

        // The board must have sent request 8294 for the rows it shows.
        assertTrue(server.getReceived().contains((short) 8294));
        // Ranks 1 and 2 show with their titles, rank 12 only as "12.". The byte 15 in each row
        // shows as "15 level".
        assertTrue(Game.texts().containsAll(Arrays.asList("Rank screen", "1.Rank title 1", "Ayla", "15 level", "1900",
                "2.Rank title 2", "12.", "Boro", "800")));
    }
}
