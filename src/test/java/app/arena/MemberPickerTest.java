package app.arena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import engine.widget.Panel;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The member picker lists the officers to demote and, while there are fewer than two, the
 * members to promote; reinforcing picks any online member, its rows following a change. The close
 * signal 12583 shuts the garrison.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPickerTest {

    /** The texts of the picker's rows. */
    private static List<String> rows() {
        List<String> texts = Game.texts();
        return texts.subList(texts.indexOf("Item list header action") + 1, texts.size());
    }

    @Test
    public void deployPromotesUntilTwoOfficersAndReinforcePicksAnOnlineMember() throws Exception {
        InGame.openGarrison(1, "short:0 ",
                "12556 -> 12581 int:32 short:1 byte:0 bool:true " + InGame.member(602, "Cedar", 4, 2, true, 2),
                "12576 -> 12581 int:32 short:1 byte:0 bool:true " + InGame.member(601, "Birch", 5, 3, true, 2),
                "12559 -> 12583");
        InGame.tap("Action deploy");
        Game.waitFor(() -> ItemListScreen.instance.isOpen());
        assertEquals(List.of("Birch", "Officer", "Item list drop", "Cedar", "Member", "Item list use", "Dune", "Member",
                "Item list use"), rows());

        InGame.tapFirst("Item list use");
        InGame.await("Confirm use: Cedar confirm use");
        InGame.tap("OK");
        InGame.sent(12556);
        Game.waitFor(() -> !rows().contains("Item list use"));
        assertEquals(List.of("Birch", "Officer", "Item list drop", "Cedar", "Officer", "Item list drop", "Dune", "Member"),
                rows());

        InGame.tap(((Panel) ItemListScreen.instance.getChild(0)).getChild(1));
        InGame.tap("Action reinforce");
        Game.waitFor(() -> ItemListScreen.instance.isOpen());
        assertEquals(List.of("Birch", "Officer", "Item list use", "Cedar", "Officer", "Item list use"), rows());
        // a change told while the list is open (here in answer to the whisper's resubmit) re-sorts
        // its rows with their buttons
        InGame.tap("Action whisper");
        InGame.tap("OK");
        InGame.sent(12576);
        Game.waitFor(() -> rows().equals(
                List.of("Cedar", "Officer", "Item list use", "Birch", "Member", "Item list use")));
        InGame.tapFirst("Item list use");
        InGame.await("Confirm select: Cedar confirm select");
        InGame.tap("OK");
        InGame.sent(12559);
        Game.waitFor(() -> !GarrisonPanel.instance.isOpen());
        assertFalse(ItemListScreen.instance.isOpen());
    }
}
