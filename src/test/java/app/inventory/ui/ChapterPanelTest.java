/*
 * Enters the game, opens the own team, and checks its header, the leader's page and the member
 * tabs before dismissing the third member. The extra 8280 line answers the dismissal with a team
 * of the same id without Wren. So after OK the third tab hides and the selection moves to tab 1.
 */
package app.inventory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The own team opens from the main view; a member is dismissed after a confirm (8280). */
@RunWith(RobolectricTestRunner.class)
public class ChapterPanelTest {

    @Test
    public void theOwnTeamShowsItsMembersAndDismissesOneAfterAConfirm() throws Exception {
        // team(7, 503, false, true) is the own team minus Wren, with its training rows kept.
        StandInServer server = OwnTeam.server(OwnTeam.ALL_FEATURES, "8280 -> 8256 " + OwnTeam.team(7, 503, false, true));
        WxUCActivity activity = OwnTeam.enter();
        assertTrue(Game.texts().contains("Falcon Team bonus: 5 team bonus"));
        assertTrue(Game.texts().contains("Falcon  10 level"));
        assertTrue(Game.texts().contains("Gold:5000"));
        assertTrue(Game.texts().contains("Detail button leader"));

        OwnTeam.tap(activity, ChapterPanel.embedded.listPanel.getTab(2));
        assertTrue(Game.texts().contains("Wren  5 level"));
        // Gold shows only on the leader's page, so it disappears on Wren's tab.
        assertFalse(Game.texts().contains("Gold:5000"));
        Game.tap(activity.getStage(), "Detail button member");
        assertTrue(Game.texts().contains("Confirm: Wren confirm"));
        Game.tap(activity.getStage(), "OK");
        // The tab hides once the smaller team from the reply has been read.
        Game.waitFor(() -> !ChapterPanel.embedded.listPanel.getTab(2).isVisible());

        assertTrue(server.getReceived().contains((short) 8280));
        // The selection falls back to index 1, Hawk's tab, which the next line confirms.
        assertEquals(1, ChapterPanel.embedded.getSelectedIndex());
        assertTrue(Game.texts().contains("Hawk  8 level"));
    }
}
