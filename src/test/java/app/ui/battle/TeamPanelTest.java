/*
 * Opens the scene's up button panel and walks its tier tabs, checking which items each tab lists
 * and which level band column they land in. tapTab reaches the TabPanel as the panel's first
 * child, so it relies on that layout. The band checks read a SlotColumn page's panels by band
 * index.
 */
package app.ui.battle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.TabPanel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The up button lists the scene's items by tier (a tab each) and level band (a column each). */
@RunWith(RobolectricTestRunner.class)
public class TeamPanelTest {

    static void tapTab(WxUCActivity activity, int tier) {
        // Tab indexes are tier positions; below, 1 holds the 35 level cart, 3 the 95 level wagon
        // and 4 the 140 level chest.
        Game.tap(activity.getStage(), ((TabPanel) TeamPanel.instance.getChildren().get(0)).getTab(tier));
    }

    @Test
    public void eachTierTabListsItsItemsUnderTheirLevelBand() throws Exception {
        BattleScreenTest.server();
        WxUCActivity activity = BattleScreenTest.enter();
        BattleScreenTest.open(activity);

        Game.tap(activity.getStage(), "Up");
        assertTrue(TeamPanel.instance.isShowing());
        assertTrue(Game.texts().contains("Team panel"));
        // the white tier has none
        assertFalse(Game.texts().contains("Cart 35 level"));

        tapTab(activity, 1);
        // Texts are matched as whole strings, with label and value run together, so a change in
        // how a label joins its value breaks these checks.
        assertTrue(Game.texts().contains("Cart 35 level"));
        assertTrue(Game.texts().contains("Slot guildWolves"));
        assertTrue(Game.texts().contains("Slot ownerMist"));
        assertTrue(Game.texts().contains("Slot count0/2"));
        // The wagon sits on another tier's tab, so the green page does not show it.
        assertFalse(Game.texts().contains("Wagon 95 level"));
        // level 35 is in the first band (20-49); 95 in the third (80-109), 140 in the last
        SlotColumn green = (SlotColumn) ((TabPanel) TeamPanel.instance.getChildren().get(0)).getPage(1);
        assertTrue(((SlotPanel) green.panels.getChildAt(0)).rows.hasChildren());
        tapTab(activity, 3);
        SlotColumn purple = (SlotColumn) ((TabPanel) TeamPanel.instance.getChildren().get(0)).getPage(3);
        assertTrue(((SlotPanel) purple.panels.getChildAt(2)).rows.hasChildren());
        assertTrue(Game.texts().contains("Wagon 95 level"));
        tapTab(activity, 4);
        assertTrue(Game.texts().contains("Chest 140 level"));

        // a row shows its item's detail over the list
        Game.tap(activity.getStage(), "Chest 140 level");
        // The detail shows 2/2, where the cart's row showed 0/2, so the detail follows the tapped
        // chest row and not the earlier one.
        assertTrue(Game.texts().contains("Detail count2/2"));
    }
}
