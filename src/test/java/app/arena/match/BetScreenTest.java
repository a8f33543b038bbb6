/*
 * Opens the bet screen twice. The first opening uses OVERVIEW, where index 1 is selected and only
 * its row label shows; the second gets a reply with no rounds and only a status, where index 4 is
 * selected. Each opening sends 14336.
 */
package app.arena.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.arena.InGame;
import com.game.duel.DuelPanel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The bet screen asks for the rounds each time it opens and shows the first listed one. */
@RunWith(RobolectricTestRunner.class)
public class BetScreenTest {

    @Test
    public void theFirstListedRoundIsShownAndAnEmptyOverviewShowsTheStatus() throws Exception {
        // The reply keyed 14336#2 serves the second opening.
        InGame.enter(BetTest.OVERVIEW, "14336#2 -> 14337 short:0 str:\"No bets today\"");
        InGame.tap("Bet");
        InGame.await("Wolves VS Bears");
        assertEquals(1, BetScreen.instance.listView.getSelectedIndex());
        assertTrue(BetScreen.instance.rowLabels[1].isVisible());
        assertFalse(BetScreen.instance.rowLabels[0].isVisible() || BetScreen.instance.rowLabels[3].isVisible());
        // While it is open, the bet screen is DuelPanel's active scene.
        assertEquals(BetScreen.instance, DuelPanel.activeScene);

        InGame.back();
        InGame.tap("Bet");
        InGame.await("No bets today");
        assertEquals(4, BetScreen.instance.listView.getSelectedIndex());
        assertFalse(Game.texts().contains("Wolves VS Bears"));
        // Nothing is kept between openings, so both of them asked.
        assertEquals(2, InGame.count(14336));
    }
}
