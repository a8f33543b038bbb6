/*
 * Enters through QuestTrackerTest, checks the tracker header, then opens the quest log from its
 * title and reads the quests page of its TabHost. It shows Herb run from the second group, then
 * Wolf hunt from the first, and checks that the earlier quest's level field no longer acts. Last,
 * the action label accepts the quest with 8246 and closes the log.
 */
package app.ui.hud;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.ResourceIds;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import gui.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The game view shows the quest tracker, and its button opens the quest log; a quest
 * of a group shows its details, and its link (a quest to take: the first) accepts it and closes the log;
 * a link of the quest shown before no longer acts.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestLogTest {

    @Test
    public void theLogShowsAQuestsDetailsAndItsLinkAcceptsIt() throws Exception {
        StandInServer server = QuestTrackerTest.enter();
        WxUCActivity activity = QuestTrackerTest.activity;
        assertTrue(Game.texts().contains(activity.getString(ResourceIds.listHeaderShown)));

        Game.tap(activity.getStage(), activity.getString(ResourceIds.listScreenTitle));
        Game.waitFor(() -> ListScreen.getInstance().isOpen());
        // The quests page is page 0 of the TabHost that is the list screen's first child.
        InfoPanel quests = (InfoPanel) ((TabHost) ListScreen.getInstance().getChild(0)).getPage(0);
        // Herb run (state 1) acts through its level field; once Wolf hunt is shown, that field does nothing
        QuestTrackerTest.tap(quests.secondGroup.children().get(0));
        QuestTrackerTest.tap(quests.firstGroup.children().get(0));
        assertTrue(Game.texts().contains("Wolf hunt"));
        // The level field belonged to the quest shown before, so tapping it now must leave the log
        // open and send nothing.
        QuestTrackerTest.tap(quests.levelField);
        assertTrue(ListScreen.getInstance().isOpen());
        assertFalse(server.getReceived().contains((short) 8246));

        QuestTrackerTest.tap(quests.actionLabelOne);
        // The accept is sent asynchronously, so the closed log is checked only after 8246 arrives.
        Game.waitFor(() -> server.getReceived().contains((short) 8246));
        assertFalse(ListScreen.getInstance().isOpen());
    }
}
