/*
 * Checks the progress overlay across a task's start, update and stop, reusing PlayerCardTest.enter
 * for the sign-in and its activity. The test waits for the overlay to run and show the updated
 * progress, then taps its first child. It then compares the 8303 body the server received byte for
 * byte.
 */
package game.ui.vip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A task the server starts (8301) shows in the overlay with its progress (8302) until the stop button stops it (8303). */
@RunWith(RobolectricTestRunner.class)
public class TaskOverlayTest {

    @Test
    public void theOverlayShowsTheTaskUntilStopped() throws Exception {
        // Both lines answer the entry request: 8301 starts task 9, and 8302 updates its progress
        // to 60, the value the stop reports.
        StandInServer server = PlayerCardTest.enter("8194 -> 8301 int:9 int:40 bool:true", "8194 -> 8302 int:1 int:60");
        Game.waitFor(() -> ProgressPanel.instance.isRunning());
        Game.waitFor(() -> Game.texts().contains("60Rate"));
        assertTrue(ProgressPanel.instance.isRunning());
        // The stop button is the overlay's first child.
        PlayerCardTest.tap(ProgressPanel.instance.getChild(0));
        Game.waitFor(() -> server.getReceived().contains((short) 8303));
        // the stop carries the task: its id 9, its progress 60, stopped
        assertArrayEquals(new byte[] {0, 0, 0, 9, 0, 0, 0, 60, 0}, server.getBody((short) 8303));
        // Stopping both hides the overlay and ends its running state.
        assertFalse(ProgressPanel.instance.isVisible());
        assertFalse(ProgressPanel.instance.isRunning());
    }
}
