/*
 * Signs in with its own script, whose enter request is also answered with a 20485 friend list. It
 * then opens the online list from the main view. The test finds Ayla's row by its name prefix and
 * taps it to open ContextMenu. The follow label is looked up from the app's resources, so the test
 * holds no copy of that text.
 */
package app.ui.menu;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.Label;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The online list shows the friends the server sent; a friend's row opens the
 * contact menu, whose follow button sends 8261 and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineListTest {

    @Test
    public void aFriendRowOpensTheContactMenuAndFollowSendsTheRequest() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195",
                "8194 -> 20485 short:2 int:2 int:601 str:Ayla int:15 bool:true int:2 int:602 str:Boro int:9 bool:false");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.idle();

        Game.tap(activity.getStage(), activity.getString(com.game.app.ResourceIds.ONLINE_LIST_TITLE));
        // Found by prefix and then tapped by its full text, so the test does not depend on
        // whatever follows the level.
        String ayla = Game.texts().stream().filter(t -> t.startsWith("Ayla")).findFirst().get();
        assertTrue(ayla.contains("(15)"));
        assertTrue(Game.texts().stream().anyMatch(t -> t.contains("Boro(9)")));

        Game.tap(activity.getStage(), ayla);
        assertTrue(ContextMenu.instance.isOpen());
        String follow = activity.getString(com.game.app.ResourceIds.MENU_FOLLOW);
        Label button = Game.find(follow);
        assertTrue(button != null);
        Game.tap(activity.getStage(), follow);
        Game.waitFor(() -> server.getReceived().contains((short) 8261));
        assertTrue(!ContextMenu.instance.isOpen());
    }
}
