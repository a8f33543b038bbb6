/*
 * Opens the arena with one extra scripted row and checks the page counter and paging buttons. Page
 * 1/2 shows only Next page, and page 2/2 shows only Previous page.
 */
package app.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The arena list pages through the rounds, and its row buttons send or claim rewards. */
@RunWith(RobolectricTestRunner.class)
public class ArenaListTest {

    @Test
    public void theListPagesThroughTheRoundsAndARowSendsItsReward() throws Exception {
        InGame.openArena("12550 -> 12582 " + InGame.entry(24, "Riverford", 4, "Otters", 1, 2));
        assertTrue(Game.texts().containsAll(java.util.List.of("Stonewall", "Bears", "7/10", "Resend", "1/2", "Next page")));
        assertFalse(Game.texts().contains("Previous page"));

        InGame.tap("Next page");
        InGame.await("Riverford");
        assertTrue(Game.texts().containsAll(java.util.List.of("2/2", "Previous page", "Send")));
        // Ironhold must not carry over onto the second page.
        assertFalse(Game.texts().contains("Ironhold") || Game.texts().contains("Next page"));

        InGame.tap("Send");
        // Tapping Send turns that row's button into Resend; Confirm then sends 12547.
        InGame.await("Resend");
        assertFalse(Game.texts().contains("Send"));
        InGame.tap("Confirm");
        InGame.sent(12547);
        // The counts fix how often 12545 and 12550 go out over the whole flow: twice and once.
        assertEquals(2, InGame.count(12545));
        assertEquals(1, InGame.count(12550));
    }
}
