/*
 * Opens the formation panel with only feature 30 open and checks which rows of the first tab may
 * level up, which depends on the books the player owns. OwnTeam.player owns books for row 1 and
 * row 3 of the first tab, which matches visible buttons 0 and 2. The test then picks the third tab
 * by tapping near its top and checks that tab's levels.
 */
package app.inventory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.wx.uc.WxUCActivity;

import engine.widget.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * Without the level-up features only rows with owned books can level up; switching the tab
 * shows that tab's levels.
 */
@RunWith(RobolectricTestRunner.class)
public class FormationRulesTest {

    @Test
    public void onlyOwnedRowsLevelUpAndATabShowsItsOwnLevels() throws Exception {
        OwnTeam.server(new int[] {30});
        WxUCActivity activity = OwnTeam.enter();
        Game.tap(activity.getStage(), "Detail button extra");
        TradeSlotRow first = (TradeSlotRow) FormationPanel.INSTANCE.tabs.getPage(0);
        boolean[] shown = new boolean[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = first.buttons[i].isVisible();
        }
        // Buttons 0 and 2 show because the player owns books for rows 1 and 3; the rest hide.
        assertTrue(shown[0] && !shown[1] && shown[2] && !shown[3] && !shown[4] && !shown[5]);

        // Laying out first makes the tab's bounds current before they are read.
        Screen.layoutAll();
        Rect tab = FormationPanel.INSTANCE.tabs.getTab(2).getBounds();
        // The tap lands 10 pixels below the tab's top, not at its centre.
        Game.tap(activity.getStage(), tab.centerX(), tab.top + 10);
        assertEquals(2, FormationPanel.INSTANCE.tabs.getSelectedIndex());
        assertTrue(Game.texts().contains("Option name 1Tab title right"));
        // All of the third tab's rows have reached 0, so no (2/3) shows and (0/3) does.
        assertFalse(Game.texts().contains("(2/3)"));
        assertTrue(Game.texts().contains("(0/3)"));
    }
}
