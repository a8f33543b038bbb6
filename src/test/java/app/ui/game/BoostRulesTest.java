/*
 * Uses EventStatusTest.open with funds 499 and progress 0, and adds a second event reply with
 * progress 800 for when the event is asked for again. The first reply leaves the event depleted.
 * Tapping the left widget asks again and clears that, and the boost then stops on funds one short
 * of 500.
 */
package app.ui.game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The event's boost: an event at progress 0 is depleted, and funds under 500 stop the attempt; neither sends 13827. */
@RunWith(RobolectricTestRunner.class)
public class BoostRulesTest {

    @Test
    public void aDepletedEventOrLowFundsSendNothing() throws Exception {
        // The extra reply is tagged #2 where open's own is tagged #1, so it answers the later
        // event request.
        StandInServer server = EventStatusTest.open(499, 0, String.format(EventStatusTest.EVENT, 800).replace("13824 ", "13824#2 "));
        assertTrue(GameScreen.instance.depleted);
        EventStatusTest.tap(9);
        assertTrue(Game.texts().contains("Depleted alert"));
        Game.tap(EventStatusTest.activity.getStage(), "OK");

        EventStatusTest.tap(8);
        // The event request from the left widget returns progress 800, which clears depleted.
        Game.waitFor(() -> !GameScreen.instance.depleted);
        EventStatusTest.tap(9);
        assertTrue(Game.texts().contains("%40%"));
        assertTrue(Game.texts().contains("Low funds message"));
        // The check below is negative and has no message to wait for, so a sleep gives a stray
        // 13827 time to appear.
        Thread.sleep(300);
        assertFalse(server.getReceived().contains((short) 13827));
    }
}
