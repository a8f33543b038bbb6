/*
 * Opens Hawk's transfer from its optional detail button, waits for the stats replies, and then
 * picks a target and confirms. OWN_STATS answers the first 8326 request and TARGET_STATS a later
 * one. The target list offers only Wren and Finch, the unlocked heroes below Hawk's level, and not
 * the locked Owl. The 8328 reply closes the screen and shows success.
 */
package app.inventory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * Hawk's transfer: its stats (8326, 8327), a lower unlocked hero as the target with the
 * preview, then the transfer (8328) and its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketScreenTest {

    @Test
    public void hawkIsTransferredToWren() throws Exception {
        StandInServer server = OwnTeam.server(OwnTeam.ALL_FEATURES, OwnTeam.OWN_STATS, OwnTeam.TARGET_STATS, "8328 -> 8328");
        WxUCActivity activity = OwnTeam.enter();
        OwnTeam.tap(activity, ChapterPanel.embedded.listPanel.getTab(1));
        Game.tap(activity.getStage(), "Detail button optional");
        // "16" is the attack base from OWN_STATS, so its arrival means the own hero's stats have
        // been read.
        Game.waitFor(() -> Game.texts().contains("16"));
        assertTrue(MarketScreen.instance.isOpen());
        // Opening the transfer screen closes the team panel.
        assertFalse(ChapterPanel.embedded.isOpen());
        assertTrue(Game.texts().contains("Hawk  8 level  Rank 2"));
        assertTrue(Game.texts().contains("Cost@{#FFffff00}240 gold@{#FFffffff}Full transfer hint"));
        // attack: base 16, growth 5, training 6, total 27
        assertTrue(Game.texts().contains("27"));

        Game.tap(activity.getStage(), "Choose target");
        assertTrue(Game.texts().contains("Wren"));
        assertTrue(Game.texts().contains("Finch"));
        assertFalse(Game.texts().contains("Owl"));
        // There are exactly two rows: Falcon at level 10 is above Hawk, and Owl is locked.
        assertEquals(2, MarketScreen.instance.detailPanel.listView.getChildren().size());
        Game.tap(activity.getStage(), "Wren");
        // Wren's level shows with a green →5 for the level after the transfer; below it, Hawk's
        // growth of 5 halved and rounded up gives 3, against Wren's 2, shown as +1.
        Game.waitFor(() -> Game.texts().contains("Wren  5@{#00ff00|→5 level  }Rank 2"));
        // growth: half of Hawk's 5, rounded up, over Wren's 2
        assertTrue(Game.texts().contains("2@{#00ff00|+1}"));

        Game.tap(activity.getStage(), "Confirm transfer");
        Game.waitFor(() -> !MarketScreen.instance.isOpen());
        // The 8328 reply closes the screen and brings the success toast.
        assertTrue(server.getReceived().contains((short) 8328));
        assertTrue(Game.texts().contains("Transfer succeeded"));
    }
}
