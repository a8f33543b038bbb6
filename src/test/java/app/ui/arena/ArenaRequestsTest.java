/*
 * Checks the gates on the ring's buttons across two openings. At level 3 with 100 gold and no
 * ticket, rank and odds do nothing, and refresh reports no tickets without sending 13570. Reopened
 * at level 12, rank fails on gold without asking, while odds asks and then sends 13572. The
 * cleared ring in that reply shows no stage tips.
 */
package app.ui.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.wx.uc.WxUCActivity;

import app.ui.battle.BattleScreenTest;
import app.ui.tooltip.TooltipManager;
import engine.widget.MessageBox;
import engine.widget.Screen;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * What the ring's requests rest on: rank and odds from level 4 (as the ring opens), rank with 400
 * gold and odds with 20, each asked first; refresh with a ticket; a cleared ring shows no tips.
 */
@RunWith(RobolectricTestRunner.class)
public class ArenaRequestsTest {

    /**
     * Fails if any screen now shown is a message box, so it proves that no confirmation question
     * was raised.
     */
    static void assertNoQuestion() {
        for (Screen shown : Screen.shown()) {
            assertFalse(shown instanceof MessageBox);
        }
    }

    @Test
    public void levelGoldAndTicketsGateTheRequests() throws Exception {
        // entering: level 3, 100 gold, no ticket; the first ring brings the player at level 12
        StandInServer server = BattleScreenTest.server("8194 -> " + BattleScreenTest.session(3, 100, "Lancer"),
                "13568 -> " + ArenaPanelTest.ring(false), "13568#1 -> " + ArenaPanelTest.ring(false),
                "13568#1 -> " + BattleScreenTest.session(12, 100, "Lancer"),
                "13572 -> " + ArenaPanelTest.ring(true));
        WxUCActivity activity = BattleScreenTest.enter();
        Game.tap(activity.getStage(), "Arena");
        Game.waitFor(() -> Game.texts().contains("114"));

        Game.tap(activity.getStage(), "Arena rank");
        Game.tap(activity.getStage(), "Arena odds");
        // Below level 4 neither button may raise a question.
        assertNoQuestion();
        Game.tap(activity.getStage(), "Arena refresh");
        assertTrue(Game.texts().contains("Arena no tickets"));
        // The refresh is refused before any request leaves, so code 13570 never reaches the
        // server.
        assertFalse(server.getReceived().contains((short) 13570));

        // opened again at level 12
        for (int i = 0; i < 3 && ArenaPanel.INSTANCE.isShowing(); i++) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            Game.idle();
        }
        Game.tap(activity.getStage(), "Arena");
        Game.waitFor(() -> Game.texts().contains("114"));
        Game.tap(activity.getStage(), "Arena rank");
        // 100 gold is less than the 400 that rank needs, so the refusal shows at once and no
        // confirmation opens.
        assertTrue(Game.texts().contains("Not enough gold"));
        assertNoQuestion();
        Game.tap(activity.getStage(), "Arena odds");
        // 100 gold covers the 20 that odds needs, so this button asks first.
        assertTrue(Game.texts().contains("Arena odds confirm"));
        Game.tap(activity.getStage(), "OK");
        Game.waitFor(() -> server.getReceived().contains((short) 13572));
        // The rank request was refused earlier, so its code must still be absent.
        assertFalse(server.getReceived().contains((short) 13574));

        // the reply says the ring is cleared: its stages show no tip
        Game.waitFor(() -> ArenaScreen.cleared);
        ArenaPanelTest.tapSlot(activity);
        assertFalse(TooltipManager.getInstance().isOpen());
    }
}
