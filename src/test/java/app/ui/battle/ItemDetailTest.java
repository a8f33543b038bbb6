/*
 * Checks the item detail tip in the moving-items scene. Tapping an item shows its name, level and
 * count. The action button, when shown, sends 13317, closes the tip and leaves the scene active.
 * The player's own item, a full item and any item once no tries are left show no button, and the
 * reply updates both the item and the state.
 */
package app.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.game.duel.DuelPanel;
import com.wx.uc.WxUCActivity;

import app.ui.tooltip.TooltipManager;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A tapped item shows its detail; its action button sends 13317 and closes the detail. The
 * button is not there for a full item (2/2), one of the player's own character, or with no tries left.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {

    static void back(WxUCActivity activity) {
        // Back closes the detail, and idling lets the key be handled before the next tap.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.idle();
    }

    @Test
    public void theActionButtonActsOnAnotherPlayersItemOnceATryIsLeft() throws Exception {
        // the player's character is Ash, so Ash's wagon is the player's own
        StandInServer server = BattleScreenTest.server("8194 -> " + BattleScreenTest.session(12, 500, "Ash"),
                "13317 -> 13318 " + BattleScreenTest.item(7001, "Cart", 35, "Wolves", "Mist", 502, "Silk and tea", 1, 2, 660000),
                "13317 -> " + BattleScreenTest.state(1, 2, 3, 0, 5, "Taken", 0, 0));
        WxUCActivity activity = BattleScreenTest.enter();
        BattleScreenTest.open(activity);

        // the player's own wagon, and Rook's full chest: no action
        BattleScreenTest.tapItem(activity, 7002);
        assertTrue(Game.texts().contains("Wagon 95 level"));
        // 7002 belongs to Ash, who is the player's own character here.
        assertFalse(Game.texts().contains("Detail action"));
        back(activity);
        BattleScreenTest.tapItem(activity, 7003);
        assertTrue(Game.texts().contains("Chest 140 level"));
        // 7003 has a count of 2 out of 2, so it is already full.
        assertFalse(Game.texts().contains("Detail action"));
        back(activity);

        BattleScreenTest.tapItem(activity, 7001);
        assertTrue(Game.texts().contains("Cart 35 level"));
        // The cart is at 0 of 2, is not the player's, and 3 tries are left, so the button is
        // shown.
        assertTrue(Game.texts().contains("Detail count0/2"));
        Game.tap(activity.getStage(), "Detail action");
        Game.waitFor(() -> server.getReceived().contains((short) 13317));
        assertFalse(TooltipManager.getInstance().isOpen());
        // The action closes only the tip; the scene stays the active one.
        assertEquals(BattleScreen.instance, DuelPanel.activeScene);

        // the reply brings the cart back full, and the state with no tries left
        Game.waitFor(() -> BattleScreenTest.find(7001).data.getCount() == 2 && Game.texts().contains("Taken"));
        BattleScreenTest.tapItem(activity, 7001);
        assertTrue(Game.texts().contains("Detail count2/2"));
        back(activity);
        // not the player's, not full, but no tries left
        BattleScreenTest.tapItem(activity, 7002);
        assertFalse(Game.texts().contains("Detail action"));
    }
}
