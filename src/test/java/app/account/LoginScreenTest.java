/*
 * Drives the login flow against a scripted server and opens the account-id dialog. It checks that
 * a five-digit id is refused and no 16413 reaches the server, and that the same field extended to
 * seventeen digits is sent.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The account-id dialog takes only a 17-digit id, which it sends to be bound (16413). */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    /**
     * Sends the whole string as one multi-character key event, so the focused field receives all
     * the characters at once.
     */
    private static void type(WxUCActivity activity, String text) {
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text, KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
    }

    @Test
    public void aShortIdIsRefusedAndASeventeenDigitOneIsSent() throws Exception {
        // Each script line answers one incoming message code with a reply code and that reply's
        // typed fields.
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), activity.getString(ResourceIds.ACCOUNT_ID_TITLE));
        assertTrue(LoginScreen.instance.isOpen());
        String confirm = activity.getString(ResourceIds.CONFIRM);

        Game.tap(activity.getStage(), LoginScreen.instance.statusLabel);
        type(activity, "12345");
        Game.tap(activity.getStage(), confirm);
        assertTrue(Game.texts().contains(activity.getString(ResourceIds.INVALID_ACCOUNT_ID)));
        Game.tap(activity.getStage(), "OK");
        // A refused id must not be sent.
        assertFalse(server.getReceived().contains((short) 16413));

        // The field still holds the refused 12345, so twelve more digits make 5 + 12 = 17, the
        // length the dialog accepts.
        type(activity, "678901234567");
        assertEquals("12345678901234567", LoginScreen.instance.statusLabel.getText());
        Game.tap(activity.getStage(), confirm);
        Game.waitFor(() -> server.getReceived().contains((short) 16413));
    }
}
