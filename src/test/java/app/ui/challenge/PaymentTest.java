/*
 * Taps the recharge button twice from the VIP panel: first with the SDK's pay answer left as it
 * is, then after setPayAnswersPaid(true). After each tap the checks look at the session token in
 * GlobalConfig and at whether 13056 reached the server.
 */
package app.ui.challenge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.menu.GlobalConfig;
import cn.uc.gamesdk.UCGameSDK;
import com.wx.uc.WxUCActivity;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The recharge button runs the payment chain to the SDK. Unpaid, nothing follows; paid,
 * the order is kept and sent to the server (13056), once.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void anUnpaidRechargeKeepsNoOrderAndAPaidOneSendsIt() throws Exception {
        // Only the login exchange is answered, because VipPanel is shown directly rather than
        // reached through the game view.
        StandInServer server = Game.server("4097 -> 4098");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");
        VipPanel.INSTANCE.show();
        String recharge = activity.getString(com.game.app.ResourceIds.RECHARGE_TEXT);

        Game.tap(activity.getStage(), recharge);
        // The unpaid case has no message to wait for, so a fixed sleep and then idle give the
        // chain time to run before the checks that nothing happened.
        Thread.sleep(200);
        Game.idle();
        assertNull(GlobalConfig.instance.sessionToken);
        assertFalse(server.getReceived().contains((short) 13056));

        UCGameSDK.setPayAnswersPaid(true);
        Game.tap(activity.getStage(), recharge);
        Game.waitFor(() -> server.getReceived().contains((short) 13056));
        assertNotNull(GlobalConfig.instance.sessionToken);
        // Exactly one 13056 after the paid tap shows that the order is sent once, not repeated.
        assertTrue(server.getReceived().stream().filter(op -> op == 13056).count() == 1);
    }
}
