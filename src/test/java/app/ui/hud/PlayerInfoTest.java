/*
 * Reuses QuestTrackerTest.enter and its row helper to open the giver's window from the first row
 * of the first list, then taps Invite. The wait counts two 8246 messages rather than one. After
 * that, the window must be closed.
 */
package app.ui.hud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A quest row's text opens its giver's window (name and relation); Invite sends 8246 and closes it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoTest {

    @Test
    public void theGiversWindowInvitesAndCloses() throws Exception {
        StandInServer server = QuestTrackerTest.enter();
        QuestTrackerTest.tap(QuestTrackerTest.row(TabPanel.instance.firstList, 0));
        assertTrue(PlayerInfoPanel.instance.isOpen());
        assertTrue(Game.texts().contains("Wolf hunt(Type stranger)"));
        Game.tap(QuestTrackerTest.activity.getStage(), "Invite");
        Game.waitFor(() -> Collections.frequency(server.getReceived(), (short) 8246) == 2);
        assertFalse(PlayerInfoPanel.instance.isOpen());
    }
}
