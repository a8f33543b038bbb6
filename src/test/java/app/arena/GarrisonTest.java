/*
 * Creates the garrison with the player as leader (role 1) and checks its info and the leader's
 * actions. It then walks through the map, the whisper and the leave in turn, each started from the
 * garrison panel.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The garrison shows its info and, for its leader, the map, the whisper and the way out. */
@RunWith(RobolectricTestRunner.class)
public class GarrisonTest {

    @Test
    public void theLeaderSeesTheGarrisonItsMapAndLeavesItForTheArena() throws Exception {
        // The extra reply answers 12576 with an update carrying the text that the whisper step
        // waits for once it is confirmed.
        InGame.openGarrison(1, "short:0 ", "12576 -> 12581 int:2 str:\"Saved the notice\"");
        assertTrue(Game.texts().containsAll(List.of("Ironhold", "3 level", "1200", "4/10", "Mist", "30/50",
                "Reward: 500 reward", "Action reinforce", "Action whisper", "Action deploy", "Action leave", "Action map")));
        assertFalse(Game.texts().contains("Action chat"));
        InGame.sent(12579);

        InGame.tap("Action map");
        Game.waitFor(() -> GarrisonMapPanel.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("Ironhold Action map", "Birch\nOfficer", "Dune\nMember")));
        // The back key closes the map and returns to the garrison, whose actions the next taps
        // need.
        InGame.back();
        assertFalse(GarrisonMapPanel.instance.isOpen());

        InGame.tap("Action whisper");
        InGame.await("Whisper confirm: Ironhold confirm");
        InGame.tap("OK");
        InGame.await("Saved the notice");

        InGame.tap("Action leave");
        Game.waitFor(() -> ArenaPanel.instance.isOpen());
        InGame.await("Oakshade");
        assertFalse(GarrisonPanel.instance.isOpen());
        assertTrue(GarrisonPanel.instance.isReady());
        // Leaving brings the arena back; the wait counts every 12545 sent since the first opening
        // and needs three in all.
        Game.waitFor(() -> InGame.count(12545) == 3);
    }
}
