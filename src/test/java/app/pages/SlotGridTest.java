/*
 * Provides the plot-grid fixtures. server puts the sign-in, city and grid replies ahead of the
 * caller's lines, and open starts the app, enters the game, taps the grid's button and waits for
 * SlotGridPanel to hold a gridState. The test taps plots by position: the first tap brings a gold
 * notice, and later taps send 14616 and a harvest 14600 whose player reply updates the gold and
 * time labels.
 */
package app.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The plot grid asks for its plots; a tap acts by the plot's state. */
@RunWith(RobolectricTestRunner.class)
public class SlotGridTest {

    /** Plots 0-3 (free, planted, ripe, cooling; the rest free) and a Wheat unit (amount 3, page 1). */
    static final String GRID = "14592 -> 14593 int:3 short:9 int:16 byte:0 byte:0 int:24 byte:1 str:Meadow byte:1"
            + " int:20 byte:2 int:201 byte:2 int:17 byte:3 long:0 byte:4 int:16 byte:4 byte:0 int:16 byte:5 byte:0"
            + " int:16 byte:6 byte:0 int:16 byte:7 byte:0 int:16 byte:8 byte:0"
            + " short:1 int:124 byte:1 str:Wheat byte:1 byte:3 byte:1 str:\"Price 20\" str:\"Time 1h\" int:0 int:1 int:0";

    /** Enters the game and opens the plot grid (its button is labelled with the plot dialog's title). */
    static WxUCActivity open(StandInServer server) {
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), "Page dialog");
        // A non-null gridState marks the grid reply as applied.
        Game.waitFor(() -> SlotGridPanel.instance.gridState != null);
        return activity;
    }

    static StandInServer server(String... more) throws Exception {
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195", Game.CITY, GRID};
        // Stream.concat keeps the base lines first and the caller's lines after them.
        return Game.server(java.util.stream.Stream.concat(java.util.Arrays.stream(lines), java.util.Arrays.stream(more))
                .toArray(String[]::new));
    }

    @Test
    public void aTapActsByThePlotsState() throws Exception {
        // the harvest (14600) brings the player back with 20500 gold and 7 time points
        StandInServer server = server("14600 -> 8196 int:1 int:501 int:12 int:20500 int:0 int:0 int:7 byte:0 int:0 int:0"
                + " int:0 int:0 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 byte:0 int:0 short:0");
        WxUCActivity activity = open(server);
        // The tap at 400,260 falls on a plot whose action the gold check refuses.
        Game.tap(activity.getStage(), 400, 260);
        assertTrue(Game.texts().contains("Slot gold too low"));
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), 470, 295);
        Game.tap(activity.getStage(), 260, 330);
        // The taps at 470,295 and 260,330 lead to both 14616 and the harvest 14600 being sent.
        Game.waitFor(() -> server.getReceived().contains((short) 14616));
        assertTrue(server.getReceived().contains((short) 14600));
        // 20500 gold shows as "2 myriad", so the label keeps only whole ten-thousands: 20500 /
        // 10000 gives 2.
        Game.waitFor(() -> text(SlotGridPanel.instance.goldLabel).equals("2 myriad"));
        assertEquals("7", text(SlotGridPanel.instance.timeLabel));
    }

    static String text(engine.widget.image.ImageView label) {
        // The text is read from the label's renderer cast to ColorTextRenderer, so a label with
        // any other renderer throws ClassCastException.
        return ((app.ui.paint.ColorTextRenderer) label.getRenderer()).getText();
    }
}
