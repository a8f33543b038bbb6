/*
 * Uses the own team's leader page to check three taps. An item slot shows the item's coloured
 * card, the detail button opens a tooltip with the tip background, and the avatar opens the detail
 * window. Switching to tab 1 afterwards shows that the window follows the newly picked member's
 * title and description.
 */
package app.inventory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.ui.tooltip.TooltipManager;

import com.wx.uc.WxUCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * On a team page an item slot shows its item's card, the intellect link the hero's tip, and the
 * avatar the member's details, which follow the member picked.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailWindowTest {

    @Test
    public void slotLinkAndAvatarShowTheirDetails() throws Exception {
        OwnTeam.server(OwnTeam.ALL_FEATURES);
        WxUCActivity activity = OwnTeam.enter();
        DetailPanel leader = (DetailPanel) ChapterPanel.embedded.listPanel.getPage(0);
        OwnTeam.tap(activity, leader.itemSlots[0]);
        // The card joins the sword's name and description with colour tags; only the leader's
        // entry carries the Iron Sword.
        assertTrue(Game.texts().contains("@{#ff1eff00}Iron Sword\n@{#FFFFFFFF}A plain blade"));

        OwnTeam.tap(activity, leader.detailButton);
        assertTrue(TooltipManager.getInstance().isOpen());
        assertTrue(TooltipManager.getInstance().getDecoration() instanceof TipBackground);

        OwnTeam.tap(activity, leader.avatar);
        DetailWindow details = ChapterPanel.embedded.detailWindow;
        assertTrue(details.isOpen());
        assertEquals("Falcon", details.getTitle());
        // The texts are joined with "|" so one substring search covers every text shown at once.
        assertTrue(String.join("|", Game.texts()).contains("Falcon of the north"));

        OwnTeam.tap(activity, ChapterPanel.embedded.listPanel.getTab(1));
        assertEquals("Hawk", details.getTitle());
        assertTrue(String.join("|", Game.texts()).contains("Hawk of the north"));
    }
}
