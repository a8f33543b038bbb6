/*
 * Creates the garrison as its leader, with a reply to 12554 that carries an update naming Dune. It
 * reports Dune from his row's menu and checks that he is gone while fields the update does not
 * carry, such as the motto and Birch, stay. Tapping the player's own row and choosing move opens
 * the embedded team view.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.inventory.ui.ChapterPanel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A member's row opens the member menu; reporting a member (12554) brings an update
 * (12581) that removes them and changes only the fields it carries; moving to oneself opens one's
 * own team.
 */
@RunWith(RobolectricTestRunner.class)
public class GarrisonUpdateTest {

    @Test
    public void anUpdateChangesOnlyWhatItCarries() throws Exception {
        InGame.openGarrison(1, "short:0 ", "12554 -> 12581 int:60 byte:3 int:1500 byte:4 short:1 byte:2 bool:true "
                + InGame.member(603, "Dune", 3, 3, false, 2));
        // A member's row opens TroopMenu with move, attack and report.
        InGame.tap("Dune");
        Game.waitFor(() -> TroopMenu.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("Menu move", "Menu attack", "Menu report")));
        InGame.tap("Menu report");
        InGame.sent(12554);
        InGame.await("1500");
        // "Hold the pass" and Birch are not in the update, so they keep the values from the 12579
        // reply.
        assertTrue(Game.texts().containsAll(List.of("4 level", "3/10", "Hold the pass", "Birch")));
        assertFalse(Game.texts().contains("Dune"));

        // Mist is the player (member id 0), so moving from this row opens the player's own team.
        InGame.tap("Mist");
        InGame.tap("Menu move");
        Game.waitFor(() -> ChapterPanel.embedded.isOpen());
        // The team opens in ChapterPanel.embedded, and both the menu and the standalone
        // ChapterPanel are closed.
        assertFalse(TroopMenu.instance.isOpen() || ChapterPanel.INSTANCE.isOpen());
    }
}
