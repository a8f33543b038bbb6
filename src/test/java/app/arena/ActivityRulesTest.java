/*
 * Opens the game with one scripted reply, opens the mission list and waits for the zero-remaining
 * line before checking which buttons appear.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** With no treasure chances left the list says so in place of the Go button; an unclaimed 78 offers Claim. */
@RunWith(RobolectricTestRunner.class)
public class ActivityRulesTest {

    @Test
    public void noChancesLeftHidesGo() throws Exception {
        InGame.enter("12585 -> 12586 short:2 short:77 short:78 bool:true byte:0 bool:false");
        InGame.tap("Mission list");
        InGame.await("Remaining: 0 times");
        assertTrue(Game.texts().contains("No chances left") && Game.texts().contains("Claim"));
        // Both texts must be absent: because of the ||, the test fails if either one shows.
        assertFalse(Game.texts().contains("Go") || Game.texts().contains("Activity open"));
    }
}
