/*
 * Opens the score screen from the game view against a scripted server and checks that its stats,
 * level bands, rows and log come from the 8304 replies. The static helpers are shared with
 * ScoreRulesTest. server puts the sign-in, entering and three 8304 replies ahead of any extra
 * lines, open enters the game and opens the screen, and tapScore finds the view's Score button by
 * searching the widget tree. The test then confirms that recovering life sends 8311 only after the
 * dialog's OK.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import app.ui.prompt.ConfirmDialog;
import engine.widget.Button;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The score screen shows the server's stats, bands, players and log; recover life asks, then sends. */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreenTest {

    /** A player entry (core.entity.Entry): id, name, level, then slot and value at the end. */
    static String entry(int id, String name, int level, int slot, int value) {
        // Writes the entry's fields in read order; only the id, name, level, slot and value vary,
        // and every field between them is zero, false or empty.
        return "int:0 int:" + id + " int:0 str:" + name + " short:" + level + " byte:0 short:0 int:1 int:0"
                + " bool:false bool:false str:\"\" int:0 int:0 short:0 short:0 short:0 short:0 short:0 short:0"
                + " int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 byte:" + slot + " short:" + value;
    }

    /** Stats: score 7, bonus 3, average 42, streak 5, 60 %, not locked or complete, progress 40, not claimed. */
    static final String STATS = "8306 byte:7 byte:3 int:42 int:5 byte:60 bool:false bool:false int:40 bool:false";
    /** 90 s left; Ayla in band 40-59 above and Boro in 100-129 below; Ayla and Cato in rows 0 and 1. */
    static final String STATE = "8305 int:90 short:2 " + entry(601, "Ayla", 45, 0, 45) + " " + entry(602, "Boro", 120, 1, 120)
            + " short:2 " + entry(601, "Ayla", 45, 0, 45) + " " + entry(603, "Cato", 30, 1, 30);
    /** Two log lines, the first about the player (id 0). */
    static final String LOG = "8312 short:2 int:0 int:601 str:\"Ayla beat you\" int:602 int:603 str:\"Boro beat Cato\"";

    static StandInServer server(String... more) throws Exception {
        // Each opening's 8304 is answered here with stats, state and log, in that order.
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195", "8304 -> " + STATS, "8304 -> " + STATE, "8304 -> " + LOG};
        // The fixed lines are copied first so the extra replies follow them, which keeps the
        // entering replies ahead of the test's own.
        String[] all = Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        return Game.server(all);
    }

    /** Enters the game with the account's role and opens the score screen from the game view. */
    static WxUCActivity open() {
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        tapScore(activity);
        // Waits for the log, the last of the three replies, so the screen is complete before a
        // test reads it.
        Game.waitFor(() -> Game.texts().contains("Boro beat Cato"));
        return activity;
    }

    /** Taps the game view's "Score" button (other "Score" texts may stand above it). */
    static void tapScore(WxUCActivity activity) {
        // Searches from the game view's root instead of tapping by text, because another "Score"
        // label may lie on top and take the tap.
        Button button = scoreButton(GameView.INSTANCE);
        Game.tap(activity.getStage(), button);
    }

    /**
     * Depth-first through panels, this returns the first Button labelled exactly "Score" in child
     * order, or null when none exists.
     */
    private static Button scoreButton(ImageView widget) {
        if (widget instanceof Button && ((Button) widget).getText().equals("Score")) {
            return (Button) widget;
        }
        if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                Button found = scoreButton(child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theStatsShowAndRecoveringLifeAsksThenSends() throws Exception {
        // Only the recovery reply is added: 8311 is answered by 8308, which carries 80.
        StandInServer server = server("8311 -> 8308 int:16 byte:80");
        WxUCActivity activity = open();
        assertTrue(ScoreScreen.instance.isShowing());
        assertTrue(server.getReceived().contains((short) 8304));
        // %60% is the stats' percentage and "40-59 level" the band above; the rows show levels 45
        // and 30.
        assertTrue(Game.texts().containsAll(Arrays.asList("%60%", "40-59 level", "Ayla", "45 level", "Cato", "30 level",
                "Boro", "Ayla beat you")));
        assertEquals(42, ScoreScreen.instance.stats.getAverage());

        Game.tap(activity.getStage(), "Recover life");
        assertTrue(ConfirmDialog.INSTANCE.isShowing());
        // Nothing is sent before OK, because the dialog holds the request back.
        assertFalse(server.getReceived().contains((short) 8311));
        Game.tap(activity.getStage(), "OK");
        Game.waitFor(() -> Game.texts().contains("Percent notice"));
        assertTrue(server.getReceived().contains((short) 8311));
        assertTrue(Game.texts().contains("%80%"));
    }
}
