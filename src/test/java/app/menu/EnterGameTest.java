/*
 * Signs in to a scripted account with two roles, picks the second one (Mist, level 7) and taps Go.
 * It then checks that the enter request (8194) went out and that the game view replaced the role
 * list as the current screen.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import engine.widget.Screen;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The role list shows the account's roles; Go enters the game with the chosen one. */
@RunWith(RobolectricTestRunner.class)
public class EnterGameTest {

    @Test
    public void choosingARoleAndGoEntersTheGameView() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:2 int:501 str:Lancer byte:1 short:12 int:502 str:Mist byte:4 short:7",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());
        Game.tap(activity.getStage(), "Close");

        // A role row is found by its label, the name and then the level, joined by two spaces.
        Game.tap(activity.getStage(), "Mist  Level 7");
        Game.tap(activity.getStage(), "Go");
        Game.waitFor(() -> GameView.INSTANCE.isOpen());

        assertTrue(server.getReceived().contains((short) 8194));
        assertEquals(GameView.INSTANCE, Screen.getCurrent());
        assertTrue(Game.texts().contains("Mist"));
        assertTrue(!RoleListScreen.getInstance().isOpen());
    }
}
