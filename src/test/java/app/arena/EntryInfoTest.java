/*
 * Checks that Confirm on a row opens the entry's info screen with its fields, and that a member's
 * menu offers invite but not report and sends 8260. It also checks that a member scrolled into
 * view can be picked.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import app.chat.ChatRoom;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A row's Confirm brings the entry's info; a member's menu invites or chats with them, the last one scrolled to. */
@RunWith(RobolectricTestRunner.class)
public class EntryInfoTest {

    @Test
    public void theInfoShowsTheEntryAndAMembersMenuInvitesOrChats() throws Exception {
        // The fields line up with PlayerInfo.read. Marks 0 means no trailing garrison id or
        // request type; then come id 22, level 2 and ranking 5. Member count 2 and limit 10 give
        // "2/10", and experience 120 of 400 gives "120/400".
        InGame.openArena("12547 -> 12548 int:0 int:22 str:Stonewall byte:2 int:800 str:\"We welcome all\" str:Grim"
                + " byte:5 short:2 str:Bears byte:2 byte:10 int:120 int:400 int:0 int:0 int:0 int:7 int:10 short:5 "
                + InGame.member(611, "Grim", 9, 1, true, 1) + InGame.member(612, "Moss", 4, 3, false, 2)
                + InGame.member(613, "Pike", 6, 3, true, 2) + InGame.member(614, "Reed", 5, 3, true, 2)
                + InGame.member(615, "Sage", 3, 3, true, 2) + "bool:false byte:2");
        InGame.tapFirst("Confirm");
        Game.waitFor(() -> PlayerInfoScreen.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("StonewallLevel: 2]", "Grim", "5 ranking", "120/400", "2/10",
                "We welcome all", "Leader", "Moss", "Member")));

        InGame.tap("Moss");
        Game.waitFor(() -> TroopMenu.instance.isOpen());
        assertTrue(Game.texts().containsAll(List.of("Menu move", "Menu invite", "Menu attack")));
        assertFalse(Game.texts().contains("Menu report"));
        InGame.tap("Menu invite");
        InGame.sent(8260);
        // Invite must close the menu once the message is sent.
        assertFalse(TroopMenu.instance.isOpen());

        // the member list shows three rows: a drag brings the last one
        Rect pike = Game.find("Pike").getBounds();
        Game.drag(InGame.activity.getStage(), pike.centerX(), pike.centerY(), pike.centerX(), pike.centerY() - 150);
        InGame.tap("Sage");
        InGame.tap("Menu attack");
        Game.waitFor(() -> ChatRoom.instance.isOpen());
        // Choosing Menu attack on Sage must open the chat room and close the menu, the info screen
        // and the arena panel together.
        assertFalse(TroopMenu.instance.isOpen() || PlayerInfoScreen.instance.isOpen() || ArenaPanel.instance.isOpen());
    }
}
