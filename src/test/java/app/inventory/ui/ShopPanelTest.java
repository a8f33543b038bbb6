/*
 * Drives the team page's shop panel against a scripted server through one train-then-claim round.
 * It checks the slot levels that the train reply fills in, which buttons that reply enables, and
 * that the claim reply resets the levels to zero. The server script is built before the activity
 * is entered, so its replies are in place when the panel sends its requests.
 */
package app.inventory.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** Training from the team page: an option is trained (8262, result 8263), then claimed (8264). */
@RunWith(RobolectricTestRunner.class)
public class ShopPanelTest {

    @Test
    public void anOptionIsTrainedAndItsChangesClaimed() throws Exception {
        // The train reply carries an int 0 and then the shorts 3, -1 and 2, which the check after
        // Train expects verbatim in slotLevels. The claim request (8264) is answered with a team
        // record (8256).
        StandInServer server = OwnTeam.server(OwnTeam.ALL_FEATURES,
                "8262 -> 8262", "8262 -> 8263 int:0 short:3 short:-1 short:2",
                "8264 -> 8256 " + OwnTeam.team(7, 503, true, true));
        WxUCActivity activity = OwnTeam.enter();
        Game.tap(activity.getStage(), "Detail button common");
        ShopPanel shop = ShopPanel.instance;
        assertTrue(shop.isOpen());
        assertTrue(Game.texts().contains("10 level"));
        assertTrue(Game.texts().contains("@{#fff6ff00}Third option name\n@{#fff39702}20Category name 1"));
        assertFalse(shop.claimButton.isEnabled());

        // Slot index 2 is the third icon, and its selection is checked before Train is tapped.
        OwnTeam.tap(activity, shop.slotIcons[2]);
        assertEquals(2, shop.selectedSlot);
        Game.tap(activity.getStage(), "Train");
        // Waiting for Claim to become enabled orders the following assertions after the train
        // reply has been handled.
        Game.waitFor(() -> shop.claimButton.isEnabled());
        assertTrue(server.getReceived().contains((short) 8262));
        assertArrayEquals(new short[] {3, -1, 2}, shop.slotLevels);
        assertTrue(shop.buyButton.isEnabled());

        Game.tap(activity.getStage(), "Claim");
        // Waiting on both the request arriving and claimPending clearing means the claim reply was
        // applied before the levels are expected to be zero.
        Game.waitFor(() -> server.getReceived().contains((short) 8264) && !shop.claimPending);
        assertFalse(shop.claimButton.isEnabled());
        assertArrayEquals(new short[] {0, 0, 0}, shop.slotLevels);
    }
}
