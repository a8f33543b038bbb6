/*
 * Generates the 17418 tree reply recursively and provides enterBracket, which the other bracket
 * tests share. bracket takes the root's tail, so each test can vary the champion fields while the
 * 16 leaves always carry NAMES in order. The test checks that the hall closes, that the tree
 * request is sent, and that every name shows. It also checks that only the open match's badge is
 * enabled and that a corner tap closes the bracket.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.StageView;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The hall's start button closes it and opens the bracket, filled from the 17418 tree. */
@RunWith(RobolectricTestRunner.class)
public class BracketTest {

    /**
     * There is one name per leaf, picked by leaf index, so the array must hold at least 16.
     */
    static final String[] NAMES = {"Falcon", "Lancer", "Mist", "Raven", "Ember", "Tide", "Quill", "Sable",
        "Onyx", "Wren", "Briar", "Cinder", "Dusk", "Flint", "Gale", "Hollow"};

    /** The 17418 reply: a full tree of 16 players; the first match is open (status 1, id 101). */
    static String bracket(String root) {
        return "17417 -> 17418 " + node(0, 0, root);
    }

    /** A node at this depth and index: inner nodes are kind 0, the 16 leaves kind 1 with a player. */
    private static String node(int depth, int index, String root) {
        // Side is 0 at the root, 1 for the first half of a depth's 2^depth nodes, and 2 for the
        // second half; at depth 2, index 1 gives 1 and index 2 gives 2.
        int side = depth == 0 ? 0 : index < (1 << depth) / 2 ? 1 : 2;
        // Depth 4 holds the 16 leaves, each written as kind 1 with a player name.
        if (depth == 4) {
            return "bool:false bool:false byte:1 byte:0 byte:" + side + " int:0 bool:true int:1 str:" + NAMES[index];
        }
        // Only node 0 at depth 3 gets the open match tail, status 1 with id 101; the root takes
        // the caller's tail, and every other inner node is closed.
        String tail = depth == 0 ? root : depth == 3 && index == 0 ? "byte:1 byte:1 int:101 bool:false"
                : "byte:0 byte:" + side + " int:0 bool:false";
        // Both children are written before the node's own fields, left at index*2 and then right
        // at index*2+1, each flagged as present.
        return "bool:true " + node(depth + 1, index * 2, root) + " bool:true " + node(depth + 1, index * 2 + 1, root)
                + " byte:0 " + tail;
    }

    /** From the game view through the hall's start button to the bracket. */
    static StageView enterBracket() {
        StageView stage = HallTest.enterHall();
        HallTest.tap(stage, ParentScreen.INSTANCE.startButton);
        Game.waitFor(() -> ListScreen.INSTANCE.contentPanel.isVisible());
        return stage;
    }

    @Test
    public void theStartButtonOpensTheBracketWithItsPlayers() throws Exception {
        StandInServer server = HallTest.server(HallTest.HALL, bracket("byte:0 byte:0 int:0 bool:false"));
        StageView stage = enterBracket();

        assertFalse(ParentScreen.INSTANCE.isOpen());
        assertTrue(server.getReceived().contains((short) 17417));
        assertTrue(Game.texts().containsAll(Arrays.asList(NAMES)));
        assertTrue(ListScreen.INSTANCE.rowNodes[0].badge.isEnabled());
        assertFalse(ListScreen.INSTANCE.rowNodes[1].badge.isEnabled());

        // A tap near the top right corner closes the bracket.
        Game.tap(stage, 778, 20);
        assertFalse(ListScreen.INSTANCE.isOpen());
    }
}
