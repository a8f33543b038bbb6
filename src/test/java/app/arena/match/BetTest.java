/*
 * Opens the bet screen with OVERVIEW, taps the round to open its match panel and checks the
 * coloured names of both matches. The match without an amount leaves the panel open and sends
 * nothing. The 500 match sends 14342 once, closes the panel and gives DuelPanel a title with its
 * two players.
 */
package app.arena.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.arena.InGame;
import com.game.duel.DuelPanel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A battle's matches each take a bet; a match with no amount sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class BetTest {
    /** Round 1: Wolves against Bears, won by Wolves, with a match to bet 500 on and one with no amount. */
    static final String OVERVIEW = "14336 -> 14337 short:1 byte:1 short:1 bool:true int:21 str:Wolves bool:true int:22"
            + " str:Bears bool:true short:2 int:1 int:500 bool:true bool:true int:601 str:Birch bool:true int:611 str:Grim"
            + " int:0 bool:false bool:true int:602 str:Cedar bool:true int:612 str:Moss int:21 str:Wolves str:\"Bets open\"";

    @Test
    public void aMatchTakesABetAndClosesThePopup() throws Exception {
        // 14342 is answered with 24578.
        InGame.enter(OVERVIEW, "14342 -> 24578");
        InGame.tap("Bet");
        InGame.await("Wolves VS Bears");
        InGame.tap("Wolves VS Bears");
        Game.waitFor(() -> MatchPanel.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("Wolves VS Bears", "@{#FFFFFF00|Wolves}@{#FFc34511|( result)}",
                "@{#FFFFFF00|Birch}@{#FFc34511|(*)} VS @{#FF0b4da8|Grim}", "@{#FFFFFF00|Cedar} VS @{#FF0b4da8|Moss}@{#FFc34511|(*)}")));

        // This Confirm, by the class comment the one for the match with no amount, leaves the
        // panel open and, as the final count of one shows, sends nothing.
        InGame.tap("Confirm");
        Game.idle();
        assertTrue(MatchPanel.instance.isOpen());
        // tapFirst picks the first listed match, Birch against Grim, which carries the 500 amount.
        InGame.tapFirst("Confirm");
        InGame.sent(14342);
        assertFalse(MatchPanel.instance.isOpen());
        // The title names the two players of the match that was bet on.
        assertEquals("Birch match Grim", DuelPanel.instance.getTitle());
        assertEquals(1, InGame.count(14342));
    }
}
