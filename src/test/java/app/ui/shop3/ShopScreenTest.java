/*
 * Walks the challenge board through its whole cycle against scripted replies. Opening sends 16640,
 * progress sends 16642, a record's replay sends 16644, and picking the second bracket sends 16648.
 * Closing sends 16647 and brings the main view back. state() builds the reply body that the other
 * board tests reuse, with the selected bracket as its one parameter. Each check confirms the
 * screen shows what the last reply carried rather than anything the client worked out itself.
 */
package app.ui.shop3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import engine.widget.Panel;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The challenge board shows the server's brackets, boss and records; its buttons ask the server. */
@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest {

    /** Levels 1-20 (the Ogre, level 15, cooling down 30 s) and 21-40; progress 40% with two records. */
    static String state(int selected) {
        // The field order must match what the board reads. The selected value fills the byte just
        // before the two-entry bracket list, so state(1) marks the second bracket.
        return "int:7 bool:true int:127 int:3 int:40 str:Ogre int:15 byte:40 int:600 short:2"
                + " int:0 bool:true int:1 str:Lancer bool:true int:777 str:Ogre bool:true int:1"
                + " int:0 bool:true int:888 str:Mist bool:false bool:false int:0"
                + " byte:" + selected + " short:2"
                + " int:1 byte:1 byte:20 bool:true int:239 int:30 int:5000 int:800 int:300 str:Ogre byte:15"
                + " short:2 int:0 int:50 int:1 int:20 str:\"The ogre's cave\""
                + " int:1 byte:21 byte:40 bool:false str:\"The dragon's nest\"";
    }

    @Test
    public void theBoardShowsTheServersStateAndItsButtonsAskTheServer() throws Exception {
        StandInServer server = InGame.server("16640 -> 16641 " + state(0), "16648 -> 16649 " + state(1),
                "16642 -> 16643 int:16 byte:60", "16644 -> 24578");
        WxUCActivity activity = InGame.enter();

        InGame.tap(activity, GameView.INSTANCE, "Shop", 1);
        Game.waitFor(() -> ShopScreen.instance.playerState != null);
        assertTrue(server.getReceived().contains((short) 16640));
        // While the board is open, the main view is hidden.
        assertFalse(GameView.INSTANCE.isVisible());
        assertTrue(Game.texts().contains("Name: Ogre value"));
        assertTrue(Game.texts().contains("The ogre's cave"));
        assertTrue(Game.texts().contains("OgreLV15"));
        // The record line is one markup string whose '@{#...}' runs colour each part. Only the
        // record named Mist appears in it.
        assertTrue(Game.texts().contains("@{#ffffff00} Record:  @{#fffbca90}Mist@{#ffffffff}Other record"
                + "@{#ff00ff00} Success @{#ffffffff}Success note"));

        // the progress button asks for more; the percent shown is the server's
        Game.tap(activity.getStage(), "Progress: 40%");
        // The 60% comes from the 16643 reply's byte:60, not from the client adding to 40%.
        Game.waitFor(() -> Game.texts().contains("Progress: 60%"));
        assertTrue(server.getReceived().contains((short) 16642));

        // a record's replay: sent, with the waiting mask until its reply
        InGame.tap(activity, ShopScreen.instance, "Buy", 0);
        // '...' is the waiting mask's text. The wait ends only once the request has gone and the
        // reply has cleared the mask.
        Game.waitFor(() -> server.getReceived().contains((short) 16644) && !Game.texts().contains("..."));

        // the second bracket: its boss and, out of the hero's level 12, no records
        InGame.tap(activity, ShopScreen.instance.itemList.getChildren().get(1));
        Game.waitFor(() -> Game.texts().contains("The dragon's nest"));
        assertTrue(server.getReceived().contains((short) 16648));
        assertFalse(Game.texts().contains("Buy"));

        // close: the server is told, and the main view is back
        InGame.tap(activity, ((Panel) ((Panel) ShopScreen.instance.getChild(0)).getChild(1)).getChild(0));
        // No script line answers 16647, so the wait is only for the request to be sent.
        Game.waitFor(() -> server.getReceived().contains((short) 16647));
        assertFalse(ShopScreen.instance.isOpen());
        assertTrue(GameView.INSTANCE.isVisible());
    }
}
