/*
 * Opens the challenge board with the shared state edited to report 100% progress. It checks that
 * the progress button is disabled at that value. It then checks that Equip sends 16650 and the
 * board shows the boss entry from the 16646 reply.
 */
package app.ui.shop3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The challenge board's rules: at 100% the progress button is off; equip asks for the bracket's boss and shows the entry sent back. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {

    @Test
    public void aFullProgressIsOffAndEquipShowsTheServersEntry() throws Exception {
        // replaceFirst swaps the first byte:40 field, the progress in state(), for byte:100. The
        // 16646 reply carries an Ogre of level 16 with 4000 HP and its own note.
        StandInServer server = InGame.server("16640 -> 16641 " + ShopScreenTest.state(0).replaceFirst("byte:40", "byte:100"),
                "16650 -> 16646 int:1 byte:1 byte:20 bool:true int:239 int:90 int:4000 int:800 int:300 str:Ogre byte:16"
                        + " short:0 str:\"The ogre is back\"");
        WxUCActivity activity = InGame.enter();
        InGame.tap(activity, GameView.INSTANCE, "Shop", 1);
        Game.waitFor(() -> ShopScreen.instance.playerState != null);

        assertTrue(Game.texts().contains("Progress: 100%"));
        assertFalse(ShopScreen.instance.actionButton.isEnabled());

        Game.tap(activity.getStage(), "Equip");
        Game.waitFor(() -> Game.texts().contains("The ogre is back"));
        assertTrue(server.getReceived().contains((short) 16650));
        // The name and level are joined without a space, so level 16 reads 'OgreLV16'.
        assertTrue(Game.texts().contains("HP: 4000 value"));
        assertTrue(Game.texts().contains("OgreLV16"));
    }
}
