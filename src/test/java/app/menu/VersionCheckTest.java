/*
 * Taps the update button twice, and the scripted server answers each version request (4109#1, then
 * 4109#2) with a different result and link. Each time the test accepts the dialog with OK and
 * reads the data of the started intent. Only the reply with result 1 leaves the activity
 * finishing.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.wx.uc.WxUCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The update button asks for the version (4109); an offer to update (4107 result 0) opens
 * the link and the game goes on, a forced update (result 1) opens it and quits.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Test
    public void anOfferedUpdateOpensTheLinkAndAForcedOneAlsoQuits() throws Exception {
        Game.server("4097 -> 4098",
                "4109#1 -> 4107 short:0 str:http://localhost/a",
                "4109#2 -> 4107 short:1 str:http://localhost/b");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");

        Game.tap(activity.getStage(), "\u7248\u672C\u66F4\u65B0");
        // Waiting for OK keeps the tap from landing before the reply's dialog is shown.
        Game.waitFor(() -> Game.find("OK") != null);
        Game.tap(activity.getStage(), "OK");
        assertEquals("http://localhost/a", shadowOf(activity).getNextStartedActivity().getDataString());
        // Result 0 opens the link but keeps the activity running.
        assertFalse(activity.isFinishing());

        Game.tap(activity.getStage(), "\u7248\u672C\u66F4\u65B0");
        Game.waitFor(() -> Game.find("OK") != null);
        Game.tap(activity.getStage(), "OK");
        assertEquals("http://localhost/b", shadowOf(activity).getNextStartedActivity().getDataString());
        // Result 1 opens the second link and also finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
