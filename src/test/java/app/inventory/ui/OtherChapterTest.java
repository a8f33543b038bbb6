/*
 * Opens team 42 by id while the own team is loaded, with two 8249 replies queued: one for id 99
 * named Crow and one for id 42 named Raven. The panel must skip the reply whose id differs, show
 * Raven's header and leader, and leave the leader page's footer empty. Finally the test checks
 * that the embedded own-team panel still shows Falcon.
 */
package app.inventory.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * Another player's team, opened by its id: it loads (8249), takes only the reply of that id, and
 * offers none of the own team's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherChapterTest {

    @Test
    public void aTeamOpenedByIdShowsTheReplyOfThatId() throws Exception {
        // Both replies use owner 777 and no training; the mismatched id comes first, so a panel
        // that took the first reply would show Crow.
        StandInServer server = OwnTeam.server(OwnTeam.ALL_FEATURES,
                "8249 -> 8256 " + OwnTeam.team(99, 777, true, false).replace("Falcon", "Crow"),
                "8249 -> 8256 " + OwnTeam.team(42, 777, true, false).replace("Falcon", "Raven"));
        OwnTeam.enter();
        ChapterPanel.openChapter(42);
        // The loading text shows until a reply with a matching id is read.
        assertTrue(Game.texts().contains("Team loading...."));
        Game.waitFor(() -> ChapterPanel.INSTANCE.chapterData.getMembers() != null);

        assertTrue(server.getReceived().contains((short) 8249));
        assertEquals(42, ChapterPanel.INSTANCE.chapterData.getId());
        assertTrue(Game.texts().contains("Raven Team bonus: 5 team bonus"));
        assertTrue(Game.texts().contains("Raven  10 level"));
        // The footer has no children, so none of the own team's buttons are offered.
        assertEquals(0, ((DetailPanel) ChapterPanel.INSTANCE.listPanel.getPage(0)).footer.getChildren().size());
        // the own team stays as it was
        assertEquals("Falcon", ChapterPanel.embedded.getSelectedStage().getName());
    }
}
