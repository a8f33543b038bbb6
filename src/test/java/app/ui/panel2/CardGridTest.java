/*
 * Enters with a four-member team and the three CARDS, opens the grid and checks what each card
 * shows. Forest and Cave show by name, and Peak, the locked one, shows none. There is one Card
 * enter, and detail buttons on the two unlocked cards. The detail view lists the monsters and the
 * bonus; after back closes it, tapping Forest's icon sends 12289 and hides the HUD.
 */
package app.ui.panel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.panel.InGame;

import com.game.ui.GameHud;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.Collections;
import java.util.List;

/** The stage card grid from the main view: its cards, a card's details, and playing a card. */
@RunWith(RobolectricTestRunner.class)
public class CardGridTest {

    @Test
    public void theGridShowsTheCardsTheirDetailsAndPlaysACardWithAFullTeam() throws Exception {
        // A team of four, unlike OptionPagerTest's -1, is what lets the tap on Forest send the
        // play request here.
        StandInServer server = InGame.server(InGame.player(100, 2, 4), InGame.features(1, 19, 65), InGame.CARDS);
        WxUCActivity activity = InGame.enter();

        InGame.openCards(activity);
        List<String> texts = Game.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Card screen", "Forest", "Cave")));
        assertFalse("a locked card shows no name", texts.contains("Peak"));
        // Only Forest's first bool after the name and its following bool are both true in CARDS;
        // Cave's second one is false, so it gets a detail button but no enter.
        assertEquals("only the enterable card can be entered", 1, Collections.frequency(texts, "Card enter"));
        assertEquals("the locked card has no buttons", 2, Collections.frequency(texts, "Card detail"));

        InGame.tap(activity, InGame.buttonOf("Forest", "Card detail"));
        assertTrue(Game.texts().toString(),
                Game.texts().containsAll(List.of("Card content", "Wolf*3\nBear*1", "Card bonus", "Gold +10%")));
        InGame.back(activity);

        InGame.tapCard(activity, "Forest");
        InGame.waitSent(server, 12289, 1);
        assertFalse(BattleScreen.INSTANCE.isOpen());
        assertFalse("the HUD hides while the battle runs", GameHud.INSTANCE.isVisible());
    }
}
