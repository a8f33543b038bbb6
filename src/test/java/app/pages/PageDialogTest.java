package app.pages;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A37: a planted plot opens its dialog, filled by the 14595 that answers; use changes the unit's amount. */
@RunWith(RobolectricTestRunner.class)
public class PageDialogTest {

    @Test
    public void aPlantedPlotsDialogShowsAndActs() throws Exception {
        StandInServer server = SlotGridTest.server("14610 -> 14595 int:0",
                "14606 -> 14595 int:2 short:1 int:4 byte:1 str:Wheat byte:1 byte:2 int:0 int:0");
        WxUCActivity activity = SlotGridTest.open(server);
        Game.tap(activity.getStage(), 330, 295);
        Game.waitFor(() -> Game.texts().contains("Detail total: 3 units"));
        assertTrue(Game.texts().contains("Meadow") && Game.texts().contains("Price 20"));
        Game.tap(activity.getStage(), "Detail use");
        Game.waitFor(() -> Game.texts().contains("Detail total: 2 units"));
        Game.tap(activity.getStage(), "Detail close");
        assertTrue(Game.texts().contains("Detail no target"));
    }
}
