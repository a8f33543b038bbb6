/*
 * Walks the score screen through one sequence of user actions against a scripted server and checks
 * each rule in turn. Feature switches 62 and 63 are loaded into FeatureSwitch before the server
 * and screen start, so the avatar tab and the recovery buttons are available. The steps share
 * state: the confirm setting once turned off, the request counts the server keeps, and a screen
 * that is opened twice. For that reason their order matters.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.prompt.ConfirmDialog;
import app.ui.prompt.PromptSettings;
import gameserver.StandInServer;
import java.util.Collections;
import model.config.FeatureSwitch;
import model.feature.Features;
import model.io.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The score screen's rules: the log's tabs (all, the player's); declining sends nothing; "do not ask again"
 * makes the next recovery go at once; a full bar only tells; claiming locks; the avatar tab
 * completes; 8310 closes the screen; closing tells the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest {

    /**
     * The cast makes the boxed opcode a Short, because frequency compares by equals and an Integer
     * would never match.
     */
    static int sent(StandInServer server, int opcode) {
        return Collections.frequency(server.getReceived(), (short) opcode);
    }

    static void tap(WxUCActivity activity, engine.widget.image.ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    @Test
    public void theScoreScreenFollowsItsRules() throws Exception {
        // switches 62 (the avatar tab) and 63 (recovering points) are on
        Payload switches = new Payload();
        // The switch ids are written first and then the bonus section; the payload is rewound so
        // that read starts from its beginning.
        switches.put(new short[] {62, 63});
        new Features.Bonus().write(switches);
        FeatureSwitch.INSTANCE.read(switches.rewind());
        // Beyond the screen's defaults, 8311 answers each recovery and 8307 the claim. 8313
        // answers the avatar tab, whose second request gets 8310, and a second 8304 opening gets
        // stats with progress 100.
        StandInServer server = ScoreScreenTest.server("8311 -> 8308 int:16 byte:80", "8307 -> 8308 int:32 bool:true",
                "8313 -> 8308 int:64 bool:true", "8313#2 -> 8310",
                "8304#2 -> 8306 byte:7 byte:3 int:42 int:5 byte:60 bool:false bool:false int:100 bool:false");
        WxUCActivity activity = ScoreScreenTest.open();
        ScoreScreen screen = ScoreScreen.instance;

        // the player's own log lines, then all again
        tap(activity, screen.tabBar.getTabButton(1));
        // Tab 1 filters the log down to the lines about the player, so the other line disappears.
        assertTrue(Game.texts().contains("Ayla beat you"));
        assertFalse(Game.texts().contains("Boro beat Cato"));
        tap(activity, screen.tabBar.getTabButton(0));
        assertTrue(Game.texts().contains("Boro beat Cato"));

        // declining the points recovery sends nothing
        Game.tap(activity.getStage(), "Recover points");
        assertTrue(ConfirmDialog.INSTANCE.isShowing());
        // Cancel closes the dialog without sending 8311, which the final count of two confirms.
        Game.tap(activity.getStage(), "Cancel");
        assertFalse(ConfirmDialog.INSTANCE.isShowing());

        // "do not ask again": this recovery goes, and the next one at once
        Game.tap(activity.getStage(), "Recover life");
        Game.tap(activity.getStage(), "Do not ask again");
        Game.tap(activity.getStage(), "OK");
        // The 8311 reply's value 80 shows as %80%, which proves this recovery was sent.
        Game.waitFor(() -> Game.texts().contains("%80%"));
        assertFalse(PromptSettings.confirmLifeRecovery);
        Game.tap(activity.getStage(), "Recover life");
        assertFalse(ConfirmDialog.INSTANCE.isShowing());
        // The second recovery skipped the dialog and was sent at once, which makes two 8311
        // requests.
        Game.waitFor(() -> sent(server, 8311) == 2);

        // claiming: the reply locks the reward, the button goes
        Game.tap(activity.getStage(), "Claim reward");
        // The 8307 reply's true flag locks the reward, which hides the action button.
        Game.waitFor(() -> !screen.actionButton.isVisible());
        assertEquals(1, sent(server, 8307));

        // the avatar tab: the reply completes the event
        tap(activity, screen.secondTabBar.getTabButton(0));
        Game.waitFor(() -> Game.texts().contains("Complete notice"));

        // the close button: closing tells the server; opened again, a full bar only tells
        tap(activity, screen.getChildren().get(1));
        assertFalse(screen.isShowing());
        Game.waitFor(() -> sent(server, 8317) == 1);
        ScoreScreenTest.tapScore(activity);
        // The reopening sends the second 8304, which is answered with progress 100; recovering
        // then only reports that the bar is full.
        Game.waitFor(() -> screen.stats != null && screen.stats.getProgress() == 100);
        Game.tap(activity.getStage(), "Recover life");
        assertTrue(Game.texts().stream().anyMatch(text -> text.endsWith("Recover life Already full")));

        // 8310 closes the screen while it shows
        tap(activity, screen.secondTabBar.getTabButton(0));
        Game.waitFor(() -> !screen.isShowing());
        assertEquals(2, sent(server, 8311));
    }
}
