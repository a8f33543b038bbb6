/*
 * Holds the roster reply and the helpers that RosterRulesTest also uses, then checks the accepting
 * case. openRoster must run after BattleScreenTest.enter, because it opens the scene and walks the
 * left button's dialog to the roster. invite then taps a row's action button by index, and the
 * indexes follow the member order in ROSTER.
 */
package app.ui.battle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** From the left button's dialog, the roster lists members; an invited member who accepts closes it. */
@RunWith(RobolectricTestRunner.class)
public class RosterTest {

    /**
     * This is the reply to 13324: a count of 3, then one entry per member in row order. Reordering
     * the entries changes which member each test invites by index.
     */
    static final String ROSTER = "13324 -> 13325 short:3 int:0 str:Mist byte:7 byte:2 str:Wolves int:0 str:Rook byte:9"
            + " byte:1 str:Wolves int:0 str:Ash byte:4 byte:4 str:Hawks";

    /** Opens the scene, the left button's dialog with this tier chosen, then the roster. */
    static void openRoster(WxUCActivity activity, String tier) {
        BattleScreenTest.open(activity);
        Game.tap(activity.getStage(), "Left");
        assertTrue(SideDialog.instance.isOpen());
        Game.tap(activity.getStage(), tier);
        Game.tap(activity.getStage(), "Roster");
        Game.waitFor(() -> RosterPanel.instance.isShowing());
    }

    /** Taps the invite button of the roster's row at this index. */
    static void invite(WxUCActivity activity, int row) {
        // The child is cast to TeamRow, so the row index must be below the number of listed
        // members, three here.
        Game.tap(activity.getStage(), ((TeamRow) RosterPanel.instance.itemList.getChild(row)).actionButton);
    }

    @Test
    public void anInvitedMemberWhoAcceptsClosesTheRoster() throws Exception {
        // This 13327 reply ends in byte 0, where RosterRulesTest's ends in 1, and it leads to the
        // accepted text checked below.
        StandInServer server = BattleScreenTest.server(ROSTER, "13327 -> 13328 int:1 str:Mist byte:7 byte:2 str:Wolves byte:0");
        WxUCActivity activity = BattleScreenTest.enter();

        openRoster(activity, "Blue");
        assertTrue(server.getReceived().contains((short) 13324));
        assertTrue(Game.texts().containsAll(java.util.Arrays.asList("Mist", "7 level", "Mage", "Wolves", "Rook", "Ash", "Healer")));
        // Choosing Blue leaves Tier.current at index 2.
        assertTrue(Tier.current.index == 2);

        invite(activity, 0);
        Game.waitFor(() -> !RosterPanel.instance.isShowing());
        assertTrue(server.getReceived().contains((short) 13327));
        // No 13326 shows that accepting did not also withdraw the invite.
        assertFalse(server.getReceived().contains((short) 13326));
        assertTrue(Game.texts().contains("@{#FFFFFF00}Mist@{#FFFFFFFF}Team join accepted"));
        // Only the roster closes; the left button's dialog beneath it stays open.
        assertTrue(SideDialog.instance.isOpen());
    }
}
