/*
 * Enters the game with a VIP reply that has a reward waiting, opens the VIP window, and taps the
 * reward icon so the header replaces the summary. It then taps the claim button twice and counts
 * the 13064 messages. Last, it checks that the header's own button opens VipPanel.
 */
package app.ui.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * With a reward waiting, the reward icon shows the VIP header in the summary's place; its claim
 * button sends 13064 once, its own button opens the recharge window.
 */
@RunWith(RobolectricTestRunner.class)
public class VipHeaderTest {

    @Test
    public void aLevelsRewardIsClaimedOnlyOnce() throws Exception {
        // This 13063 reply differs from VipSummaryTest's in its leading values and its perks text,
        // and the header shown below reads from those values.
        StandInServer server = Game.server("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195", Game.CITY,
                "13062 -> 13063 bool:true int:2 int:30 int:120 byte:3 bool:false str:\"Silver perks\" str:Gold");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), activity.getString(ResourceIds.VIP_TITLE));
        Game.waitFor(() -> Game.texts().contains("30/120"));

        // The reward icon is reached by child index, the third child of the panel's first child,
        // so a change to ChallengePanel's layout breaks this lookup.
        ImageView reward = ((Panel) ((Panel) ChallengePanel.instance.getChild(0)).getChild(2)).getChild(0);
        Game.tap(activity.getStage(), reward);
        assertTrue(Game.texts().contains("Silver perks"));
        // The header offers claim labels per level; this checks the VIP2 label, while the taps
        // below go to the VIP1 one.
        assertTrue(Game.texts().contains("Claim VIP2"));
        assertFalse("the header shows in the summary's place", Game.texts().contains("30/120"));

        Game.tap(activity.getStage(), "Claim VIP1");
        // This second quick tap on the same claim must send nothing more, since the count below
        // expects one 13064.
        Game.tap(activity.getStage(), "Claim VIP1");
        Game.waitFor(() -> server.getReceived().contains((short) 13064));
        // The pause after the first 13064 arrives gives a second one time to show up before
        // counting.
        Thread.sleep(300);
        assertEquals(1, Collections.frequency(server.getReceived(), (short) 13064));
        Game.tap(activity.getStage(), activity.getString(ResourceIds.VIP_HEADER_BUTTON));
        assertTrue(VipPanel.INSTANCE.isOpen());
    }
}
