/*
 * Checks the arena ring panel. ring builds the server's ring text, which the test serves for the
 * open, refresh and rank requests, and tapSlot hits one stage slot. Opening sends 13568 and shows
 * the status, stats and ticket count. A slot opens its tip, refresh spends the ticket, and the
 * rank button asks for confirmation before it sends 13574.
 */
package app.ui.arena;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.battle.BattleScreenTest;
import app.ui.tooltip.TooltipManager;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The arena ring asks for its data on opening and shows the reply; refresh, rank and odds send theirs. */
@RunWith(RobolectricTestRunner.class)
public class ArenaPanelTest {

    /** The ring: stage 2 of 8 with their tips, cleared or not, rank 15 with 320 points, 3 left, 14 stats. */
    static String ring(boolean cleared) {
        // The fields in order are: the current stage, eight stage tips, the cleared flag, rank,
        // points, the count left and fourteen stats. The last stat, 114, is what the tests wait
        // for as the sign that the reply has been drawn.
        return "13569 byte:2 short:8 str:\"Stage 1\" str:\"Stage 2\" str:\"Stage 3\" str:\"Stage 4\" str:\"Stage 5\""
                + " str:\"Stage 6\" str:\"Stage 7\" str:\"Stage 8\" bool:" + cleared + " int:15 int:320 byte:3 short:14"
                + " int:101 int:102 int:103 int:104 int:105 int:106 int:107 int:108 int:109 int:110 int:111 int:112"
                + " int:113 int:114 byte:0 int:0 int:0 byte:0 short:0 short:0 short:0";
    }

    /** Taps the middle of the ring's fourth stage slot. */
    static void tapSlot(WxUCActivity activity) {
        // The fourth child of the ring view is the slot whose tip reads "Stage 4". A change in the
        // view's child order moves this tap to another slot.
        Game.tap(activity.getStage(), ArenaPanel.INSTANCE.arenaView.getChildren().get(3));
    }

    @Test
    public void theRingShowsTheServersDataAndItsButtonsSendTheirRequests() throws Exception {
        // entering brings the player (level 12, 500 gold) and one ticket
        // the refresh uses the ticket: the game data comes back without it
        StandInServer server = BattleScreenTest.server("13568 -> " + ring(false), "13570 -> " + ring(false),
                "13570 -> " + BattleScreenTest.tickets(0),
                "13574 -> " + ring(false));
        WxUCActivity activity = BattleScreenTest.enter();

        Game.tap(activity.getStage(), "Arena");
        Game.waitFor(() -> Game.texts().contains("114"));

        assertTrue(ArenaPanel.INSTANCE.isShowing());
        assertTrue(server.getReceived().contains((short) 13568));
        // The status shows the 3 from the ring, the stat line the 14, and "tickets1" the single
        // ticket from the game data.
        assertTrue(Game.texts().containsAll(Arrays.asList("Arena status: 3 arena status", "Arena stat 14", "Arena tickets1")));

        // a stage slot shows its tip
        tapSlot(activity);
        assertTrue(TooltipManager.getInstance().isOpen());
        assertTrue(Game.texts().contains("Stage 4"));
        TooltipManager.getInstance().close();

        Game.tap(activity.getStage(), "Arena refresh");
        // The refresh reply includes game data built by tickets(0), so the count drops to zero.
        Game.waitFor(() -> Game.texts().contains("Arena tickets0"));

        Game.tap(activity.getStage(), "Arena rank");
        assertTrue(Game.texts().contains("Arena rank confirm"));
        Game.tap(activity.getStage(), "OK");
        // 13574 is sent only after OK, so this wait shows that the question came before the
        // request.
        Game.waitFor(() -> server.getReceived().contains((short) 13574));
    }
}
