/*
 * Drives the battle scene's roster through the shared helpers of BattleScreenTest and RosterTest,
 * against a StandInServer that answers the roster request and invites. The first invite is
 * rejected, so the roster stays open and leaves no popup. The two later invites get no answer, so
 * each leaves a popup. The cancel button closes one and the back key closes the other, and each of
 * those sends a 13326.
 */
package app.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.tooltip.TooltipManager;
import gameserver.StandInServer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The scene takes no taps while the left button's dialog is open. A member who rejects leaves the
 * roster open; an invite with no answer yet is withdrawn (13326) by the popup's button or the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class RosterRulesTest {

    @Test
    public void rejectedInvitesKeepTheRosterAndPendingOnesCanBeWithdrawn() throws Exception {
        // Only the first invite is answered here; the later invites show this by leaving their
        // popups open. Unlike the accepting reply in RosterTest, this 13327 reply ends in byte 1,
        // and the screen then shows the rejection text.
        StandInServer server = BattleScreenTest.server(RosterTest.ROSTER,
                "13327#1 -> 13328 int:1 str:Mist byte:7 byte:2 str:Wolves byte:1");
        WxUCActivity activity = BattleScreenTest.enter();
        BattleScreenTest.open(activity);
        Game.tap(activity.getStage(), "Left");
        // This item tap comes while the left button's dialog is open; the next check proves it
        // opened no tooltip.
        BattleScreenTest.tapItem(activity, 7001);
        assertFalse(TooltipManager.getInstance().isOpen());
        Game.tap(activity.getStage(), "Purple");
        Game.tap(activity.getStage(), "Roster");
        Game.waitFor(() -> RosterPanel.instance.isShowing());

        RosterTest.invite(activity, 0);
        Game.waitFor(() -> Game.texts().contains("@{#FFFFFF00}Mist@{#FFFFFFFF}Team join rejected"));
        assertTrue(RosterPanel.instance.isShowing());
        // A rejection leaves no popup behind, so the field is null rather than holding a closed
        // popup.
        assertEquals(null, RosterPanel.instance.popup);

        // Rook does not answer: the popup names him and the chosen tier, and its button withdraws
        RosterTest.invite(activity, 1);
        assertTrue(RosterPanel.instance.popup.isOpen());
        // The popup text carries the tier picked before the roster was opened, so changing the
        // Purple tap changes this expected string.
        assertTrue(Game.texts().toString().contains("Rook@{#FFFFFFFF}Invite text tier@{#FFFF00FF}Purple"));
        Game.tap(activity.getStage(), "Invite cancel");
        assertEquals(null, RosterPanel.instance.popup);
        // The withdraw reaches the server asynchronously, so this waits for it instead of checking
        // at once.
        Game.waitFor(() -> server.getReceived().contains((short) 13326));

        // nor does Ash: the back key withdraws too
        RosterTest.invite(activity, 2);
        ItemDetailTest.back(activity);
        assertEquals(null, RosterPanel.instance.popup);
        // Counting to two makes sure the back key sent its own 13326, instead of the check seeing
        // the cancel button's one again.
        Game.waitFor(() -> Collections.frequency(server.getReceived(), (short) 13326) == 2);
        assertTrue(RosterPanel.instance.isShowing());
    }
}
