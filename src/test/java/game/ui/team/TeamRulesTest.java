/*
 * Checks three rules of the slot rows. Cancel is shown only after feature 99 is opened through
 * Features, a locked slot shows Status alone, and a kind-1 change from 13394 adds a row. The test
 * reuses TeamPanelTest's roster and slot builders, and reopens the panel after changing features
 * so its rows are built again.
 */
package game.ui.team;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import game.ui.popup.Play;
import gameserver.StandInServer;
import java.util.List;
import model.feature.Features;
import model.io.Payload;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The rules of the slot rows: Cancel is offered only while feature 99 is open, and sends the slot
 * (13396); a locked slot shows its status alone; a change of kind 1 adds a row to its entry's tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    /**
     * Builds a payload of the feature ids followed by a zero, rewinds it so reading starts at the
     * first field, and hands it to Features.read.
     */
    private static void openFeatures(short... ids) {
        Payload features = new Payload();
        features.put(ids);
        features.put(0);
        Features.INSTANCE.read(features.rewind());
    }

    @Test
    public void cancelNeedsFeature99AndANewSlotAddsARow() throws Exception {
        // The second slot of entry 701 is locked; the reply to 13396 has kind 1 and brings a new
        // slot, Spearman.
        StandInServer server = Play.server(TeamPanelTest.ROSTER,
                "13392 -> 13393 short:2 " + TeamPanelTest.slot(701, 1, "Lv 3", 8, "Front row guard", false) + " "
                        + TeamPanelTest.slot(701, 2, "Lv 5", 12, "Shield bearer", true),
                "13396 -> 13394 short:1 int:1 bool:true " + TeamPanelTest.slot(701, 4, "Lv 1", 1, "Spearman", false));
        WxUCActivity activity = Play.enter();
        Play.loadUnits(activity);
        Play.open(activity, "Team");
        Game.waitFor(() -> Game.texts().contains("Shield bearer"));
        // With feature 99 closed, no row offers Cancel, while the locked slot shows Status.
        assertFalse(Game.texts().contains("Cancel"));
        assertTrue(Game.texts().containsAll(List.of("Confirm", "Status")));

        // Features change while the panel is closed, and the reopened panel builds its rows with
        // Cancel.
        Play.back(activity);
        openFeatures((short) 99);
        Play.open(activity, "Team");
        assertTrue(Game.texts().containsAll(List.of("Confirm", "Cancel", "Status")));
        Game.tap(activity.getStage(), "Cancel");
        Game.waitFor(() -> Game.texts().contains("Spearman"));
        assertTrue(server.getReceived().contains((short) 13396));
    }
}
