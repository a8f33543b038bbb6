/*
 * Presses the activity's back key twice through dispatchKeyEvent, after Game.start has brought the
 * game up against a server that answers 4097 with 4098. The first press only closes the Notice
 * window. The second press comes with nothing open, so it finishes the activity and leaves the SDK
 * with no session id.
 */
package com.wx.uc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** Back closes the top window; with none open it signs out of the SDK and leaves. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    @Test
    public void backClosesTheNoticeThenLeavesTheGame() throws Exception {
        Game.server("4097 -> 4098");
        WxUCActivity activity = Game.start();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(Game.texts().contains("Notice"));
        assertFalse(activity.isFinishing());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertNull(UCGameSDK.defaultSDK().getSid());
    }
}
