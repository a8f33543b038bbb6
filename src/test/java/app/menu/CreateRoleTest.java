package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A06: on the class select screen a slot picks the class, the random-name button asks the server
 * for a name (8202/8203), and the start button creates the role (8192); a name the server refuses
 * (8203) shows the reason and ends the wait, so another name is tried; the reply (8193) adds the
 * role to the role list, chosen, and closes the screen, and Go enters the game with it. The left
 * button goes back without sending.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateRoleTest {

    @Test
    public void aRefusedNameThenARandomNameCreateTheRoleWhichJoinsTheListAndEnters() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8192#1 -> 8203 byte:1 str:\"Name refused\"",
                "8202 -> 8203 byte:0 str:Falcon",
                "8192#2 -> 8193 int:503 str:Falcon byte:4 short:1",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());

        Game.tap(activity.getStage(), "Create");
        ClassSelectScreen screen = RoleListScreen.getInstance().classSelect;
        assertTrue(screen.isOpen());
        screen.root.getChild(5).tap(new engine.event.context.ActionContext());
        assertEquals(5, screen.selectedIndex);
        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> Game.find("Name refused") != null);
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "\u968F\u673A\u53D6\u540D");
        Game.waitFor(() -> "Falcon".equals(screen.nameInput.getText()));

        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> !screen.isOpen());
        assertTrue(server.getReceived().contains((short) 8192));
        assertTrue(Game.texts().contains("Falcon  Level 1"));
        assertEquals(1, RoleListScreen.getInstance().selected);

        Game.tap(activity.getStage(), "Create");
        ClassSelectScreen again = RoleListScreen.getInstance().classSelect;
        Game.tap(activity.getStage(), 378, 382);
        assertFalse(again.isOpen());
        assertTrue(RoleListScreen.getInstance().isOpen());
        assertEquals(2, server.getReceived().stream().filter(op -> op == 8192).count());

        Game.enter(activity);
        assertTrue(server.getReceived().contains((short) 8194));
        assertTrue(Game.texts().contains("Falcon"));
    }
}
