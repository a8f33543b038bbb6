package app.ui.hud;

import static org.junit.Assert.assertTrue;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** B9 and B10: the game view shows the quest tracker, and its button opens the quest log. */
@RunWith(RobolectricTestRunner.class)
public class QuestLogTest {

    @Test
    public void theTrackerShowsAndTheLogOpensWithItsTabs() throws Exception {
        Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        assertTrue(Game.texts().contains(activity.getString(ResourceIds.listHeaderShown)));

        Game.tap(activity.getStage(), activity.getString(ResourceIds.listScreenTitle));
        Game.waitFor(() -> ListScreen.getInstance().isOpen());
    }
}
