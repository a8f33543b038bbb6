/*
 * Checks the stage reward dialog. After sign-in and entry, the server sends a two-step reward
 * list. The dialog opens from the Items button, pages with Next and closes with Finish. It also
 * checks that the dialog keeps taps on its body, so the game view beneath gets none.
 */
package app.rewards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The stage rewards the server sent page step by step, the dialog keeping the taps on it; the last step's button closes it. */
@RunWith(RobolectricTestRunner.class)
public class StageRewardTest {

    /** Two steps: Forest with the item Fang and 50 of reward type 1, then Cave with nothing. */
    static final String STAGE = "8194 -> 12295 short:2 str:Forest short:1 int:41 str:Fang int:1 byte:2 int:0 byte:1 int:0"
            + " str:\"\" int:5 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\""
            + " bool:false short:1 int:1 int:50 int:0 str:Cave short:0 short:0";

    @Test
    public void theDialogStepsThroughTheRewardsAndClosesOnTheLast() throws Exception {
        // The sign-in replies give the account one role, Lancer. STAGE carries the two reward
        // steps the dialog pages through.
        Game.server("4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                Game.CITY, STAGE);
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        // The dialog's data comes from the server's reply, so the test waits for it before tapping
        // Items.
        Game.waitFor(() -> StageRewardDialog.INSTANCE.data != null);

        Game.tap(activity.getStage(), "Items");
        assertTrue(StageRewardDialog.INSTANCE.isOpen());
        // The first step shows Forest, the reward of 50 labelled with category 1, and Next,
        // because another step follows.
        assertTrue(Game.texts().containsAll(Arrays.asList("Forest", "Reward type: Category name 1", "50", "Next")));
        // a tap on the dialog's body stays in it: the game view's button under it opens nothing
        Game.tap(activity.getStage(), Game.find("Online list"));
        assertFalse(app.ui.menu.OnlineListPanel.instance.isOpen());

        Game.tap(activity.getStage(), "Next");
        assertTrue(Game.texts().containsAll(Arrays.asList("Cave", "Finish")));
        // The Cave step has no rewards, so the 50 from the first step must be gone, and the button
        // reads Finish on the last step.
        assertFalse(Game.texts().contains("50"));

        Game.tap(activity.getStage(), "Finish");
        assertFalse(StageRewardDialog.INSTANCE.isOpen());
    }
}
