/*
 * Enters with the activity list, a treasure record and a reply to the claim (8230), then opens the
 * draw from the mission list. It claims a tier and checks that the new draw, Cedar's, is listed
 * ahead of Birch's. Finally it taps Birch's record row and views his team from the menu that
 * opens.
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
 * The treasure draw shows its record, claims a tier, and a player in its record opens a menu
 * that views their team.
 */
@RunWith(RobolectricTestRunner.class)
public class TreasureTest {

    @Test
    public void aClaimAddsTheDrawAndARecordOpensThePlayersMenu() throws Exception {
        InGame.enter("12585 -> 12586 short:2 short:77 short:74 bool:true byte:3 bool:false",
                "12588 -> 12589 byte:12 int:40 int:100 short:1 str:Birch int:601 short:1 byte:1 short:1 int:100",
                "8230 -> 12590 int:11 byte:22 int:50 bool:true str:Cedar int:602 byte:0 int:10");
        InGame.tap("Mission list");
        InGame.await("Remaining: 3 times");
        InGame.tap("Go");
        // The record's leading byte:12 shows as "12 units", and its 40 and 100 show as 40/100.
        InGame.await("12 units");
        assertTrue(Game.texts().containsAll(List.of("Treasure chances: 3 chances", "40/100", " Birch")));
        assertTrue(RewardPanel.instance.isOpen());

        InGame.tapFirst("Treasure claim");
        InGame.sent(8230);
        // The 12590 reply to the claim moves the shown count to 22 units.
        InGame.await("22 units");
        List<String> texts = Game.texts();
        // The new entry goes before the older one.
        assertTrue(texts.indexOf(" Cedar") < texts.indexOf(" Birch"));

        InGame.tapFirst(" Birch");
        Game.waitFor(() -> RefreshAction.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("Birch", "Menu chat", "Menu view")));
        InGame.tap("Menu view");
        Game.waitFor(() -> ChapterPanel.INSTANCE.isOpen());
        // Viewing the team closes the player menu.
        assertFalse(RefreshAction.instance.isOpen());
    }
}
