package app.menu;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A06: a name the server refuses (8203) shows the reason and ends the wait for the role (8193),
 * so another name makes the role, and Go enters the game with it.
 */
@RunWith(RobolectricTestRunner.class)
public class RefusedNameTest {

    @Test
    public void aRefusedNameCanBeFollowedByAnotherThatGoEnters() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:0",
                "8192#1 -> 8203 byte:1 str:\"Name refused\"",
                "8202 -> 8203 byte:0 str:Kestrel",
                "8192#2 -> 8193 int:504 str:Kestrel byte:2 short:1",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());
        Game.tap(activity.getStage(), "Create");
        ClassSelectScreen screen = RoleListScreen.getInstance().classSelect;

        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> Game.find("Name refused") != null);
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "\u968F\u673A\u53D6\u540D");
        Game.waitFor(() -> "Kestrel".equals(screen.nameInput.getText()));
        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> !screen.isOpen());
        Game.enter(activity);

        assertTrue(server.getReceived().contains((short) 8194));
        assertTrue(Game.texts().contains("Kestrel"));
    }
}
