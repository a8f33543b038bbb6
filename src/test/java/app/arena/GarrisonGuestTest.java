/*
 * Opens the arena and creates the garrison from replies in which no member carries the player's id
 * 0, then checks that the player gets only the chat and leave actions and that the header of tab 3
 * stays hidden.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A guest (the player is not among the members): only chat and leave, and no details tab. */
@RunWith(RobolectricTestRunner.class)
public class GarrisonGuestTest {

    @Test
    public void aGuestOnlyChatsOrLeavesAndSeesNoDetailsTab() throws Exception {
        String[] replies = InGame.garrisonReplies(1, "short:0 ");
        for (int i = 0; i < replies.length; i++) {
            // Moves Mist's member id from 0 to 9 in both replies, so no listed member is the
            // player.
            replies[i] = replies[i].replace("int:0 str:Mist", "int:9 str:Mist");
        }
        InGame.openArena(replies);
        InGame.createGarrison();
        assertTrue(Game.texts().containsAll(List.of("Action chat", "Action leave")));
        assertFalse(Game.texts().contains("Action map") || Game.texts().contains("Action deploy"));
        assertFalse(GarrisonPanel.instance.itemList.getTabHeader(3).isVisible());
    }
}
