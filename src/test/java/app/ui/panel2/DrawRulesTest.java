/*
 * Drives the draw window through its count input and its no-gold path in one session. Key events
 * type a count that is clamped. Draw max resets the stage. A draw goes out without a confirm. The
 * zero-gold player data that follows it leads to the recharge prompts from the option pager. The
 * server's 12293 lines are used in order, so only the first draw is echoed and followed by a
 * player with no gold. type sends whole strings the way a soft keyboard does.
 */
package app.ui.panel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import app.ui.panel.InGame;
import app.ui.panel.OptionPager;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import model.feature.Features;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.Collections;

/**
 * The draw window's rules and the recharge prompts it shows through the option pager: the typed count
 * is kept between 1 and gold / 5 at 5 gold a draw, VIP 4 draws without asking, and with no gold
 * left the first-recharge prompt (or, with no bonus, the recharge one) comes instead of a draw.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawRulesTest {

    @Test
    public void theCountIsKeptInBoundsAndWithoutGoldARechargePromptComesInsteadOfADraw() throws Exception {
        // The player starts with 100 gold. The first 12293 is echoed and then followed by a player
        // line with 0 gold, so only one draw can ever be paid for.
        StandInServer server = InGame.server(InGame.player(100, 5, 2), InGame.features(1, 19, 65), InGame.CARDS,
                "12293 -> 12293", InGame.on("12293", InGame.player(0, 5, 2)), "12293 -> 12294 short:0",
                "8230 -> 8197 short:2 short:19 short:65 int:0");
        WxUCActivity activity = InGame.enter();
        InGame.openCards(activity);
        Game.tap(activity.getStage(), "Card enter");

        // Tapping 6 and then typing 9 makes 69. At 5 gold a draw, 100 gold allows 100 / 5 = 20, so
        // the field shows 20 and the cost shows 100 gold.
        Game.tap(activity.getStage(), "6");
        type(activity, "9");
        assertTrue("69 draws cost more than the 100 gold: 20 it is", Game.texts().containsAll(java.util.List.of("20", "100 gold")));
        assertEquals("typing picks the typed count", 1, GameScreen.instance.stage);
        // Two deletes clear both digits of 20 before 0 is typed. The count 0 is then raised to the
        // minimum of 1, which costs 5 gold.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        type(activity, "0");
        assertTrue("no draws is one draw", Game.texts().containsAll(java.util.List.of("1", "5 gold")));
        Game.tap(activity.getStage(), "Draw max");
        assertEquals(0, GameScreen.instance.stage);

        // This player's second value is 5, where DrawWindowTest's is 2 and gets a confirm, so no
        // confirm appears and the draw is sent straight away.
        Game.tap(activity.getStage(), "Draw start");
        assertFalse("VIP 4 and above draw without asking", Game.texts().contains("Draw confirm"));
        InGame.waitSent(server, 12293, 1);
        // The zero-gold player data that follows the draw brings up the option pager with the
        // first-recharge choice.
        Game.waitFor(() -> OptionPager.instance.isOpen());
        assertTrue(Game.texts().toString(), Game.texts().containsAll(java.util.List.of("First recharge", "@{#FFFFFFFF}First recharge")));

        // Choosing it sends 8230 and closes both the pager and the draw window beneath it.
        Game.tap(activity.getStage(), "First recharge");
        InGame.waitSent(server, 8230, 1);
        assertFalse(OptionPager.instance.isOpen());
        assertFalse("the prompt closes the window it came over", GameScreen.instance.isOpen());
        // The next prompt depends on the bonus count, so this waits until Features has taken in
        // the 8230 reply.
        Game.waitFor(() -> Features.INSTANCE.bonus.getCount() == 0);

        // With no gold and no bonus, reopening and drawing must show the plain recharge prompt and
        // send no draw.
        Game.tap(activity.getStage(), "Card enter");
        Game.tap(activity.getStage(), "Draw start");
        assertTrue("without the bonus the prompt is the recharge one",
                Game.texts().containsAll(java.util.List.of("Recharge", "@{#FFFFFFFF}Recharge")));
        Game.tap(activity.getStage(), "Recharge");
        InGame.waitSent(server, 8230, 2);
        // Across the whole test only one 12293 was sent: the VIP draw.
        assertEquals("no draw without gold", 1, Collections.frequency(server.getReceived(), (short) 12293));
    }

    /**
     * The (time, characters, device, flags) KeyEvent constructor builds one ACTION_MULTIPLE event
     * that carries the whole string. Game.idle then lets the UI apply it before the caller
     * asserts.
     */
    private static void type(WxUCActivity activity, String text) {
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.idle();
    }
}
