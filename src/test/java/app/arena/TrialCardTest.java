/*
 * Builds the replies by hand because the mission list is opened before the arena, so the 12585 and
 * 12588 replies follow the arena and garrison ones. It then creates the garrison as leader and
 * checks the trial card on tab 1, whose treasure tile opens the reward panel and asks for the
 * record.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The garrison's overview holds its trial card: level, progress, and the open activities. */
@RunWith(RobolectricTestRunner.class)
public class TrialCardTest {

    @Test
    public void theCardShowsTheTrialAndATileOpensTheTreasureDraw() throws Exception {
        // Uses the same replies openGarrison() builds, but enters through enter() so the mission
        // list can be opened first.
        List<String> replies = new java.util.ArrayList<>(List.of(InGame.ARENA));
        replies.addAll(List.of(InGame.garrisonReplies(1, "short:0 ")));
        replies.add("12585 -> 12586 short:2 short:77 short:79 bool:true byte:2 bool:false");
        // An empty record for the 12588 sent when the tile is tapped.
        replies.add("12588 -> 12589 byte:0 int:0 int:100 short:0 short:0 short:0");
        InGame.enter(replies.toArray(new String[0]));
        InGame.tap("Mission list");
        InGame.await("Remaining: 2 times");
        // Closes the mission list before going to the arena.
        InGame.back();
        InGame.tapFirst("Arena");
        InGame.await("Ironhold");
        InGame.createGarrison();
        InGame.tap(GarrisonPanel.instance.itemList.getTabHeader(1));
        assertTrue(Game.texts().containsAll(List.of("Trial level: @{#ffffff00}3 units", "Trial progress: 30/50",
                "Trial next: 20 trial next 4 units", "Treasure(2 chances", "Mission 79")));
        // Only activities in the 12585 reply get a tile, and 78 is not in it.
        assertFalse(Game.texts().contains("Mission 78"));

        InGame.tap("Treasure(2 chances");
        Game.waitFor(() -> RewardPanel.instance.isOpen());
        InGame.sent(12588);
    }
}
