/*
 * Checks that RequestTracker keeps a modal window open while any expected reply is still
 * outstanding, and detects that window through Layer.openWindows. Each test registers request and
 * reply pairs with expect, reports arrived replies with done, and reads masked() after each step.
 * The @After hook closes every window, so a mask left by one test cannot make the next one pass.
 */
package com.game.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import engine.widget.Layer;
import engine.widget.Screen;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each request waits for the reply paired with it, behind a modal mask. */
@RunWith(RobolectricTestRunner.class)
public class RequestTrackerTest {

    /**
     * True as soon as any open window is modal; the mask is recognised only by that flag, whatever
     * its class.
     */
    private static boolean masked() {
        for (Screen window : Layer.openWindows()) {
            if (window.isModal()) {
                return true;
            }
        }
        return false;
    }

    @After
    public void closeWindows() {
        Layer.closeAll();
    }

    @Test
    public void theMaskStaysUntilEveryAwaitedReplyHasBeenHandled() {
        RequestTracker.expect((short) 4109, (short) 4107);
        RequestTracker.expect((short) 8192, (short) 8193);
        assertTrue(masked());

        // 4100 was never expected, so reporting it must change nothing; after 4107 the reply to
        // 8192 is still pending, so the mask stays.
        RequestTracker.done((short) 4100);
        RequestTracker.done((short) 4107);
        assertTrue(masked());

        RequestTracker.done((short) 8193);
        assertFalse(masked());
        // Besides no modal window, no window at all remains, so the tracker closes its mask rather
        // than leaving a window open without the modal flag.
        assertEquals(0, Layer.openWindows().size());
    }

    @Test
    public void stoppingHidesTheMaskAndResumingBringsItBackWhileAReplyIsAwaited() {
        RequestTracker.expect((short) 4097, (short) 4098);

        // While stopped, show does not bring the mask back; only resume does, and only because
        // 4098 is still awaited.
        RequestTracker.stop();
        assertFalse(masked());
        RequestTracker.show();
        assertFalse(masked());

        RequestTracker.resume();
        assertTrue(masked());
        RequestTracker.done((short) 4098);
        assertFalse(masked());
    }
}
