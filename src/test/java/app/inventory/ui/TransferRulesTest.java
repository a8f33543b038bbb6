/*
 * Opens the market screen from the chapter panel's second tab and checks how a tap on the select
 * icon behaves before and after a target is chosen. Each time it reads the preview texts that the
 * screen builds from the own and target stats in the server script.
 */
package app.inventory.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The full-transfer mark needs a target; with a target it switches the preview between a partial
 * transfer (half the level and growth) and a full one (level less ten, the higher growth).
 */
@RunWith(RobolectricTestRunner.class)
public class TransferRulesTest {

    @Test
    public void theFullTransferMarkSwitchesThePreview() throws Exception {
        OwnTeam.server(OwnTeam.ALL_FEATURES, OwnTeam.OWN_STATS, OwnTeam.TARGET_STATS);
        WxUCActivity activity = OwnTeam.enter();
        OwnTeam.tap(activity, ChapterPanel.embedded.listPanel.getTab(1));
        Game.tap(activity.getStage(), "Detail button optional");
        MarketScreen screen = MarketScreen.instance;
        // The wait on phase 1 keeps the buy-button check from running before the screen has
        // reached that phase.
        Game.waitFor(() -> screen.phase == 1);
        assertFalse(screen.buyButton.isEnabled());

        // Without a target the tap only shows the notice and leaves selecting false.
        OwnTeam.tap(activity, screen.selectIcon);
        assertTrue(Game.texts().contains("No target chosen"));
        assertFalse(screen.selecting);

        Game.tap(activity.getStage(), "Choose target");
        Game.tap(activity.getStage(), "Finch");
        // Choosing Finch shows the partial preview, level 2 to 4 and growth +1, and enables
        // buying.
        Game.waitFor(() -> Game.texts().contains("Finch  2@{#00ff00|→4 level  }Rank 2"));
        assertTrue(Game.texts().contains("2@{#00ff00|+1}"));
        assertTrue(screen.buyButton.isEnabled());

        // With a target the same tap turns selecting on and switches to the full preview: level 2
        // to 2 and growth +3.
        OwnTeam.tap(activity, screen.selectIcon);
        assertTrue(screen.selecting);
        Game.waitFor(() -> Game.texts().contains("Finch  2@{#00ff00|→2 level  }Rank 2"));
        assertTrue(Game.texts().contains("2@{#00ff00|+3}"));
    }
}
