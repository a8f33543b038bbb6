/*
 * Checks that starting WxUCActivity leaves RaldeRoFacade initialized and signed in, and that the
 * session id it keeps is the one UCGameSDK reports.
 */
package raldero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.Game;

/** The activity's setup starts the SDK, whose sign-in leaves its session id with the game. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

    @Test
    public void startingTheActivitySignsInAndKeepsTheSessionId() {
        Game.start();

        assertTrue(RaldeRoFacade.initialized);
        assertTrue(RaldeRoFacade.loggedIn);
        assertNotNull(RaldeRoFacade.sessionId);
        // The kept id must equal the SDK's own id, not merely be present.
        assertEquals(UCGameSDK.defaultSDK().getSid(), RaldeRoFacade.sessionId);
    }
}
