/*
 * Checks the moving-items scene while escorting. With health 30 the right button bets and sends
 * 13322, and the settings button toggles the scene's enabled flag. After 15 seconds the timer
 * sends one 13315, whose reply is merged into the items and the log. Closing the scene stops the
 * timer, shown by no second 13315 after 30 more seconds.
 */
package app.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.Label;
import gameserver.StandInServer;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import testing.Game;

/**
 * While escorting (health above 0) the right button bets on side 1; the settings button toggles; the
 * 15 s timer asks for updates (13315) while the scene is open, and the update merges items by id and
 * keeps the last two log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {

    /**
     * The update brings 7001 again with count 1 and elapsed 660000, a new 7004, and a log of three
     * lines. Merging by id keeps 7001 as one entry and adds 7004, so the three entries become
     * four.
     */
    static final String UPDATE = "13315 -> 13316 int:3 bool:true short:2 "
            + BattleScreenTest.item(7001, "Cart", 35, "Wolves", "Mist", 502, "Silk and tea", 1, 1, 660000) + " "
            + BattleScreenTest.item(7004, "Crate", 50, "Hawks", "Ash", 504, "Iron", 0, 0, 300000)
            + " bool:true short:3 int:7001 byte:1 str:Rook str:Mist byte:1 str:\"10 silver\""
            + " int:7003 byte:2 str:Ash str:Rook byte:4 str:\"20 silver\" int:7001 byte:1 str:Ash str:Mist byte:1 str:\"30 silver\"";

    /** Lets the seconds pass at once, then runs what is due (frames are not replayed one by one). */
    static void waitSeconds(int seconds) {
        // Robolectric's shadow clock jumps ahead without running frames. The idle call then runs
        // whatever became due, such as the 15-second timer.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        Game.idle();
    }

    @Test
    public void escortingBetsOnTheRightAndTheTimerMergesUpdatesWhileTheSceneIsOpen() throws Exception {
        StandInServer server = BattleScreenTest.server("8230 -> " + BattleScreenTest.state(0, 2, 3, 30, 0, "On the road", 0, 3),
                UPDATE);
        WxUCActivity activity = BattleScreenTest.enter();
        BattleScreenTest.open(activity);

        List<String> texts = Game.texts();
        // Health above 0 shows the right button beside its caption, so "Right" appears twice and
        // the left and coins buttons are absent.
        assertEquals(2, Collections.frequency(texts, "Right"));
        assertFalse(texts.contains("Left"));
        assertFalse(texts.contains("Coins"));
        Game.tap(activity.getStage(), "Right");
        Game.waitFor(() -> server.getReceived().contains((short) 13322));

        Game.tap(activity.getStage(), "Settings");
        // Tapping Settings turns the flag off. Tapping the off caption turns it back on and swaps
        // the caption.
        assertFalse(BattleScreen.instance.enabled);
        Game.tap(activity.getStage(), "Show all off");
        assertTrue(BattleScreen.instance.enabled);
        assertTrue(Game.texts().contains("Show all on"));

        waitSeconds(15);
        Game.waitFor(() -> BattleScreen.instance.entries.size() == 4);
        // Exactly one request was sent: the timer fired once in the 15 seconds.
        assertEquals(1, Collections.frequency(server.getReceived(), (short) 13315));
        FloatingItem cart = BattleScreenTest.find(7001);
        assertEquals(1, cart.data.getCount());
        // Tier 1 spans 900000 with a step of 900. Elapsed 660000 gives (900000 - 660000) / 900 =
        // 266 in integer division; the first load gave 200 from 720000.
        assertEquals((900000 - 660000) / 900, cart.x);
        // Only the last two of the three log lines are kept: 20 silver above, and the newest, 30
        // silver, below it.
        assertEquals(2, BattleScreen.instance.topPanel.getChildren().size());
        assertTrue(((Label) BattleScreen.instance.topPanel.getChildren().get(1)).getText().contains("30 silver"));
        assertTrue(((Label) BattleScreen.instance.topPanel.getChildren().get(0)).getText().contains("20 silver"));

        // closed, the scene asks no more
        Game.tap(activity.getStage(), 760, 24);
        waitSeconds(30);
        // There is still only one request after 30 seconds, so the timer no longer runs once the
        // scene is closed.
        assertEquals(1, Collections.frequency(server.getReceived(), (short) 13315));
    }
}
