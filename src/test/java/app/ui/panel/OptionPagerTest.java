/*
 * Enters with a player who has no team, player(100, 2, -1), and opens the card grid. Tapping
 * Forest then brings OptionPager with the no-team notice instead of playing the card. Pressing
 * Notice sends 8230 and closes both the pager and the battle screen, and no 12289 play request
 * goes out.
 */
package app.ui.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui.panel2.BattleScreen;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.List;

/**
 * Playing a card with no team brings the option pager with a notice over the card grid; its
 * button asks the server for what the notice offers and closes both.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionPagerTest {

    @Test
    public void aNoticeInThePagerOpensWhatItOffersAndClosesTheWindowUnder() throws Exception {
        // features(1, 19) switches on feature 19 with a notice bonus count of 1.
        StandInServer server = InGame.server(InGame.player(100, 2, -1), InGame.features(1, 19), InGame.CARDS);
        WxUCActivity activity = InGame.enter();
        InGame.openCards(activity);

        InGame.tapCard(activity, "Forest");
        assertTrue(OptionPager.instance.isOpen());
        List<String> texts = Game.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Option pager", "@{#FFFFFFFF}Card no team", "Notice")));

        Game.tap(activity.getStage(), "Notice");
        InGame.waitSent(server, 8230, 1);
        assertFalse(OptionPager.instance.isOpen());
        assertFalse(BattleScreen.INSTANCE.isOpen());
        assertFalse("no card was played", server.getReceived().contains((short) 12289));
    }
}
