/*
 * Feeds two 8201 notices through the enter script and then works EntryListPanel directly. Opening,
 * closing and opening again must still list each notice once. Reset must empty the list, so that a
 * later open shows no rows. The wait makes sure the list holds a notice before the opens start.
 */
package app.ui.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.Collections;
import java.util.List;

/**
 * The notices the server sends in the game (8201) gather in the notice list, which shows a
 * row for each (title, text) when it opens, as the stage reward dialog opens it on closing.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryListPanelTest {

    @Test
    public void theNoticesGatherInTheListWhichShowsEachOnceAndEmptiesOnReset() throws Exception {
        InGame.server(
                "8194 -> 8201 short:7 str:Welcome str:\"@{#FFFFFFFF}The stage cards are open.\" int:0 int:0",
                "8194 -> 8201 short:0 str:Maintenance str:\"Tonight at ten.\" int:0 int:0");
        InGame.enter();
        Game.waitFor(() -> !EntryListPanel.getInstance().isEmpty());

        // Opening twice is the point: if rows were added on every open, Welcome would appear twice
        // and the frequency check below would fail.
        EntryListPanel.getInstance().open();
        EntryListPanel.getInstance().close();
        EntryListPanel.getInstance().open();
        List<String> texts = Game.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Entry list", "Welcome",
                "@{#FFFFFFFF}The stage cards are open.", "Maintenance", "Tonight at ten.")));
        assertTrue("a row a notice, however often it opens", Collections.frequency(texts, "Welcome") == 1);

        EntryListPanel.getInstance().close();
        // Reset runs while the panel is closed; the reopen below shows whether any row survived
        // it.
        EntryListPanel.getInstance().reset();
        assertTrue(EntryListPanel.getInstance().isEmpty());
        EntryListPanel.getInstance().open();
        assertFalse(Game.texts().contains("Welcome"));
    }
}
