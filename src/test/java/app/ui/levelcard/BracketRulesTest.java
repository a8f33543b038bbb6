/*
 * Builds a bracket whose root names Falcon as champion, plus a 17420 pick reply of mode 2 with
 * only one side filled. It taps a closed match's badge, which sends nothing, then the open match's
 * badge, which opens the pick screen. It then reads the slots and the status label.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The bracket's rules: a node's player is the champion shown in the middle; only an open match's
 * badge asks for a pick; a pick without a second side hides it, and one not selectable hides the
 * choose buttons; the pick's count is the mode it is sent with.
 */
@RunWith(RobolectricTestRunner.class)
public class BracketRulesTest {

    @Test
    public void theChampionTheBadgesAndAPartialPick() throws Exception {
        // The root tail passed to bracket carries the champion's name, and the 17420 reply's
        // leading byte 2 becomes the pick's mode.
        StandInServer server = HallTest.server(HallTest.HALL, BracketTest.bracket("byte:0 byte:0 int:0 bool:true int:7 str:Falcon"),
                "17419 -> 17420 byte:2 int:28 str:Falcon bool:true str:Falcon int:1 int:5 byte:0 long:0 long:0 int:0 bool:false bool:false");
        StageView stage = BracketTest.enterBracket();
        assertEquals("Falcon", ListScreen.INSTANCE.titleLabel.getText());

        // Row node 1 is not the open match, so its badge must not ask for a pick.
        HallTest.tap(stage, ListScreen.INSTANCE.rowNodes[1].badge);
        assertFalse(server.getReceived().contains((short) 17419));
        HallTest.tap(stage, ListScreen.INSTANCE.rowNodes[0].badge);
        Game.waitFor(() -> PlayerInfoScreen.instance.isOpen());

        PlayerInfoScreen pick = PlayerInfoScreen.instance;
        assertEquals(2, pick.mode);
        assertTrue(pick.slotOne.nameLabel.isVisible());
        assertFalse(pick.slotOne.button.isVisible());
        // The pick has no second side, so the second slot's name and icon stay hidden.
        assertFalse(pick.slotTwo.nameLabel.isVisible());
        assertFalse(pick.slotTwo.icon.isVisible());
        assertEquals("", pick.statusLabel.getText());
    }
}
