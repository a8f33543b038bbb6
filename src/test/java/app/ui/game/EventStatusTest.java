/*
 * Holds the event screen setup that BoostRulesTest also uses. open answers login, city, funds and
 * event replies, enters the game, opens the screen from the rank title, and taps the left widget
 * to ask for the event. activity is static so that tap can reach the stage, and tap must only be
 * called after open has run. The test boosts, checks the percent and the rate rows, taps the count
 * label, and exits.
 */
package app.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testing.Game;

/** The event screen opens from the game view, shows the event the server sends, boosts it (13827) and exits (13831). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventStatusTest {

    /**
     * Set by open, and read by tap and by other tests in this package.
     */
    static WxUCActivity activity;

    /** The event (13830): Stone Golem level 30, progress 800 of 1000, 40%, outcomes success then failure. */
    static final String EVENT = "13824 -> 13830 str:\"Stone Golem\" byte:30 int:1 int:1000 int:%d byte:40 byte:10"
            + " int:120 int:3 int:500 byte:0 int:1250 short:2 byte:1 byte:0";

    /** Enters the game with the account's funds (4106), opens the event screen and asks for the event. */
    static StandInServer open(int funds, int progress, String... more) throws Exception {
        // Funds are spliced into the 4106 reply and progress into EVENT. The event reply is tagged
        // #1, so a reply passed in more can answer a later request. Only more[0] is used, and an
        // empty string stands for none.
        StandInServer server = Game.server("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195", Game.CITY,
                "8194 -> 4106 int:501 int:1200 int:35 int:" + funds + " short:1 str:key short:0",
                String.format(EVENT, progress).replace("13824 ", "13824#1 "), more.length > 0 ? more[0] : "");
        activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), activity.getString(ResourceIds.RANK_TITLE));
        Game.waitFor(() -> GameScreen.instance.isOpen());
        // Tapping widget 8 sends the event request; the wait then holds until the event's name and
        // level are drawn.
        tap(8);
        Game.waitFor(() -> Game.texts().contains("Stone Golem 30 level"));
        return server;
    }

    /** Taps the n-th widget of the event screen (8 left, 9 middle button). */
    static void tap(int n) {
        // n is a child index of GameScreen, so it follows that screen's child order.
        Game.tap(activity.getStage(), GameScreen.instance.getChild(n));
    }

    @Test
    public void aBoostRaisesThePercentAndTellsTheServer() throws Exception {
        StandInServer server = open(800, 800, "13827 -> 13826 int:528 int:4750 short:5 str:Ayla int:4200 str:Boro int:3100"
                + " str:Cato int:2540 str:Dara int:1985 str:Eske int:960");
        assertTrue(Game.texts().contains("%40%"));
        tap(9);
        // A boost from 40% shows 60%, a step of 20 points for this event.
        assertTrue(Game.texts().contains("%60%"));
        Game.waitFor(() -> server.getReceived().contains((short) 13827));
        // the update's rate and top rates: a row a name and its rate, in the panel, the first under the rate
        Game.waitFor(() -> Game.texts().contains("9.6%"));
        // Layout runs before any bounds are read, so the compared positions reflect the newly
        // added rows.
        engine.widget.Screen.layoutAll();
        // Each name shares its top edge with its rate; here the second row's name sits level with
        // 31.0%.
        assertEquals(Game.find("Boro").getBounds().top, Game.find("31.0%").getBounds().top);
        assertTrue(Game.find("Boro").getBounds().top > Game.find("Ayla").getBounds().top);
        assertTrue(Game.find("Ayla").getBounds().top >= GameScreen.instance.rankPanel.headerLabel.getBounds().bottom);
        // Every rate from 42.0% down to 9.6% must lie inside the rank panel's bounds.
        for (String rate : new String[] {"42.0%", "31.0%", "25.4%", "19.85%", "9.6%"}) {
            assertTrue(rate, GameScreen.instance.rankPanel.getBounds().contains(Game.find(rate).getBounds()));
        }
        assertFalse(GameScreen.instance.depleted);

        // the count label, 130 above the bottom in the middle, clear of the toggle, tells the count (a toast beside the label)
        Game.tap(activity.getStage(), GameScreen.instance.countValue);
        // Count3 appearing twice means the label and the toast beside it both show the count.
        assertEquals(2, java.util.Collections.frequency(Game.texts(), "Count3"));
        // Tapping the count only shows it and sends no 13825.
        assertFalse(server.getReceived().contains((short) 13825));

        // one tap on Exit, 100 above the bottom at the left: its click arms what its release does, leaving the event (13831)
        Game.tap(activity.getStage(), 20, 370);
        Game.waitFor(() -> server.getReceived().contains((short) 13831));
        assertFalse(GameScreen.instance.isOpen());
    }
}
