/*
 * Checks the re-login path. On connect the scripted server pushes 4097, which clears
 * RaldeRoFacade.loggedIn, and the login button then signs in again. The server receives 4097
 * twice: the first is answered with 4098 and the second (#2) with one role (4100), which opens the
 * role list.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import raldero.RaldeRoFacade;
import testing.Game;

/**
 * The server's 4097 event clears the signed-in flag, so the login button signs in with the
 * SDK again; the account request 4097 then brings the roles (4100), which open the role list.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void theLoginButtonSignsInAgainAndTheLoginReplyOpensTheRoleList() throws Exception {
        StandInServer server = Game.server(
                "connect -> 4097",
                "4097 -> 4098",
                "4097#2 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12");
        WxUCActivity activity = Game.start();
        // Waiting for loggedIn to become false makes sure the pushed event was handled before the
        // login button is tapped.
        Game.waitFor(() -> !RaldeRoFacade.loggedIn);
        Game.tap(activity.getStage(), "Close");

        Game.tap(activity.getStage(), "\u767B\u5F55\u6E38\u620F");
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());

        // The received list must be exactly two 4097 requests, so any extra request fails this
        // check.
        assertEquals(List.of((short) 4097, (short) 4097), server.getReceived());
        assertFalse(MainMenuScreen.instance.isOpen());
        assertEquals(true, Game.texts().contains("Lancer  Level 12"));
    }
}
