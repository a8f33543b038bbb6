package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.wx.uc.WxUCActivity;

import java.util.Collections;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A28 and A27: in the game the preview strip shows the chat that comes in; a tap on it opens the
 * chat room, where a typed line is sent (20481) and the server's lines are listed; a line over 100
 * characters is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static boolean shows(String text) {
        return Game.texts().stream().anyMatch(t -> t.contains(text));
    }

    @Test
    public void theStripShowsIncomingChatAndOpensTheRoomWhereALineIsSent() throws Exception {
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195",
                "8194 -> 20481 int:15 byte:1 str:\"Hello all\" int:601 str:Ayla",
                "20481 -> 20481 int:15 byte:1 str:\"Well met\" int:603 str:Cato");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.waitFor(() -> shows("Hello all"));

        Game.tap(activity.getStage(), RecentMessages.instance);
        assertTrue(ChatRoom.instance.isOpen());
        Game.tap(activity.getStage(), ChatRoom.instance.inputField);
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "hi there",
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        Game.waitFor(() -> shows("Well met"));

        assertTrue(server.getReceived().contains((short) 20481));

        // over 100 characters: the toast says so and nothing is sent
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "x".repeat(101),
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        assertTrue(shows(activity.getString(com.game.app.ResourceIds.MESSAGE_TOO_LONG)));
        assertEquals(1, Collections.frequency(server.getReceived(), (short) 20481));
    }
}
