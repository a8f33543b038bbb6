/*
 * Enters the game with only the reply to the garrison's own 12579 request and opens the garrison
 * from the game view as a role-2 member. It then checks the offered actions, confirms chat and
 * expects 12555 to close the panel.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * A member (role 2) opening the garrison from the game view: chat, leave and map, none of the
 * leader's actions; chat asks, sends 12555 and closes the garrison.
 */
@RunWith(RobolectricTestRunner.class)
public class GarrisonMemberTest {

    @Test
    public void aMemberChatsAfterConfirmingAndTheGarrisonCloses() throws Exception {
        // Index 1 is the 12579 reply; no create request is made here, so the 12544 reply at index
        // 0 is left out.
        InGame.enter(InGame.garrisonReplies(2, "short:0 ")[1]);
        InGame.tap("Garrison");
        InGame.await("Hold the pass");
        // Opening from the game view sends the garrison's own request.
        InGame.sent(12579);
        assertTrue(Game.texts().containsAll(List.of("Action chat", "Action leave", "Action map")));
        assertFalse(Game.texts().contains("Action deploy") || Game.texts().contains("Action reinforce"));
        assertTrue(GarrisonPanel.instance.itemList.getTabHeader(3).isVisible());

        InGame.tap("Action chat");
        InGame.await("Chat confirm: Ironhold confirm");
        InGame.tap("OK");
        InGame.sent(12555);
        assertFalse(GarrisonPanel.instance.isOpen());
    }
}
