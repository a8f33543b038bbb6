/*
 * Enters the game and taps the VIP title, then waits first for the 13062 request and then for the
 * summary text built from the 13063 reply. The 30/120 text matches the values 30 and 120 in that
 * reply.
 */
package app.ui.challenge;

import static org.junit.Assert.assertTrue;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import engine.widget.Panel;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The VIP window asks for the VIP state (13062), the summary shows the 13063 answer and its big button opens the recharge window. */
@RunWith(RobolectricTestRunner.class)
public class VipSummaryTest {

    @Test
    public void theSummaryShowsTheVipStateTheServerSent() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195",
                "13062 -> 13063 bool:false int:0 int:30 int:120 byte:1 bool:false str:Basic str:Gold");
        WxUCActivity activity = Game.start();
        Game.enter(activity);

        Game.tap(activity.getStage(), activity.getString(ResourceIds.VIP_TITLE));
        Game.waitFor(() -> server.getReceived().contains((short) 13062));
        // The request alone is not enough, because the summary fills only once the reply has been
        // drawn.
        Game.waitFor(() -> Game.texts().contains("30/120"));
        assertTrue(SummaryWindow.INSTANCE.isOpen());

        // the big button opens the recharge window over it
        Game.tap(activity.getStage(), ((Panel) ((Panel) ((Panel) ChallengePanel.instance.getChild(0)).getChild(0)).getChild(1)).getChild(0));
        assertTrue(VipPanel.INSTANCE.isOpen());
    }
}
