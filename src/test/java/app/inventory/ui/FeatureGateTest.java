/*
 * Runs with only features 5 and 29 open and checks which detail buttons the leader's and member's
 * pages draw. Tapping the leader's button, which has no window here, reports the action as
 * unavailable and leaves the team panel open.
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
 * The team pages show only the buttons of open features; a feature with no window here is told
 * as unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureGateTest {

    @Test
    public void closedFeaturesHideTheirButtons() throws Exception {
        // Only features 5 and 29 are open, out of ALL_FEATURES' six, so the extra, member and
        // optional buttons are expected to stay hidden.
        OwnTeam.server(new int[] {5, 29});
        WxUCActivity activity = OwnTeam.enter();
        assertTrue(Game.texts().contains("Detail button leader"));
        assertTrue(Game.texts().contains("Detail button common"));
        assertFalse(Game.texts().contains("Detail button extra"));

        Game.tap(activity.getStage(), "Detail button leader");
        assertTrue(Game.texts().contains("Detail button leader: Action unavailable"));
        // The unavailable action leaves the team panel open.
        assertTrue(ChapterPanel.embedded.isOpen());

        OwnTeam.tap(activity, ChapterPanel.embedded.listPanel.getTab(1));
        assertTrue(Game.texts().contains("Hawk  8 level"));
        assertTrue(Game.texts().contains("Detail button common"));
        assertFalse(Game.texts().contains("Detail button member"));
        assertFalse(Game.texts().contains("Detail button optional"));
    }
}
