/*
 * Opens InfoBar from the main view and presses its action button twice against three 8200 states.
 * Each state's byte is the count in the title, and its two ints fill the info text in order. After
 * a press, the second int also appears in the rank message. The third state's count of 0 closes
 * the bar with its finished notice.
 */
package app.ui.panel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.Toast;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.List;

/**
 * The progress dialog from the main view shows the count, points and rank the server sent
 * (8200); its button asks for more (8230, command 19), the answer refreshes it and shows the rank,
 * and at a count of 0 it closes with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoBarTest {

    @Test
    public void theDialogShowsTheProgressAsksForMoreAndClosesWhenNoneIsLeft() throws Exception {
        StandInServer server = InGame.server(
                "8194 -> 8200 short:0 byte:3 int:120 int:8",
                "8230#1 -> 8200 short:0 byte:2 int:150 int:6",
                "8230#2 -> 8200 short:0 byte:0 int:170 int:5");
        WxUCActivity activity = InGame.enter();

        Game.tap(activity.getStage(), "Info bar");
        List<String> texts = Game.texts();
        // The title and the count render as one label, with no space between Info bar and the
        // count text.
        assertTrue(texts.toString(), texts.containsAll(List.of("Info barInfo count: 3 info count",
                "Info text start@{#ffffff00}120@{#ffffffff} info @{#ffffff00}8@{#ffffffff} info")));

        InGame.tap(activity, InfoBar.instance.actionButton);
        // Counting the request first makes sure the press reached the server before the test waits
        // for the refreshed count.
        InGame.waitSent(server, 8230, 1);
        Game.waitFor(() -> Game.texts().contains("Info barInfo count: 2 info count"));
        assertTrue(Game.texts().toString(), Game.texts().containsAll(List.of(
                "Info text start@{#ffffff00}150@{#ffffffff} info @{#ffffff00}6@{#ffffffff} info",
                "Rank message: 6 rank message")));
        assertTrue("enabled again by the refresh", InfoBar.instance.actionButton.isEnabled());

        InGame.tap(activity, InfoBar.instance.actionButton);
        // The second 8230 is answered with byte:0, the count that closes the bar.
        Game.waitFor(() -> !InfoBar.instance.isOpen());
        assertTrue(Game.texts().toString(), Game.texts().contains("Info finished notice"));
    }
}
