/*
 * Opens the plot grid, taps the planted plot and checks the dialog's total, the use action, the
 * close notice and the chapter list behind info. The replies to 14610, 14606 and 14614 are all
 * 14595 with different bodies. The campaign list (14596) has four chapters, and Camp, the first,
 * is expected to be missing. The last check reads the picked chapter's id from the body of the
 * sent 14614.
 */
package app.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import com.wx.uc.WxUCActivity;
import engine.widget.Screen;
import gameserver.StandInServer;
import java.nio.ByteBuffer;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A planted plot opens its dialog, filled by the 14595 that answers; use changes the unit's
 * amount; info lists the campaign's chapters (its first left out), and one picked is sent (14614).
 */
@RunWith(RobolectricTestRunner.class)
public class PageDialogTest {

    @Test
    public void aPlantedPlotsDialogShowsAndActs() throws Exception {
        StandInServer server = SlotGridTest.server("14610 -> 14595 int:0",
                "14606 -> 14595 int:2 short:1 int:4 byte:1 str:Wheat byte:1 byte:2 int:0 int:0",
                "14592 -> 14596 short:4 int:1 str:Camp byte:1 int:7 str:Ridge byte:4 int:9 str:Cove byte:11 int:12 str:Marsh byte:23",
                "14614 -> 14595 int:0");
        WxUCActivity activity = SlotGridTest.open(server);
        // The tap at 330,295 falls on the planted plot.
        Game.tap(activity.getStage(), 330, 295);
        // The total starts at 3, the Wheat amount in the grid reply, and use lowers it to 2.
        Game.waitFor(() -> Game.texts().contains("Detail total: 3 units"));
        assertTrue(Game.texts().contains("Meadow") && Game.texts().contains("Price 20"));
        // the footer's columns share its width: a row's button stands clear of its text
        Screen.layoutAll();
        assertFalse(Rect.intersects(Game.find("Detail sell").getBounds(), Game.find("Meadow").getBounds()));
        Game.tap(activity.getStage(), "Detail use");
        Game.waitFor(() -> Game.texts().contains("Detail total: 2 units"));
        Game.tap(activity.getStage(), "Detail close");
        // Closing without a target shows a notice, which OK dismisses.
        assertTrue(Game.texts().contains("Detail no target"));
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "Detail info");
        assertTrue(Game.texts().contains("Ridge  @{#FF00FF00|(4 level)}") && !Game.texts().contains("Camp  @{#FF00FF00|(1 level)}"));
        // a row draws its text without the markup; a tap on it sends its entry (Marsh, 12), not the first row's
        assertEquals(List.of("Marsh  (23 level)"), Game.find("Marsh  @{#FF00FF00|(23 level)}").lines(0));
        Game.tap(activity.getStage(), "Marsh  @{#FF00FF00|(23 level)}");
        Game.waitFor(() -> server.getReceived().contains((short) 14614));
        // The chapter id, 12 for Marsh, is read as a big-endian int at byte 9 of the body, since
        // big-endian is ByteBuffer's default order.
        assertEquals(12, ByteBuffer.wrap(server.getBody((short) 14614)).getInt(9));
    }
}
