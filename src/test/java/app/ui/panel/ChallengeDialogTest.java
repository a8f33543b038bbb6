/*
 * Opens the main menu dialog from the main view and presses its primary button twice. Each 8230
 * request is answered with a new 8198 state and an 8200 refresh. The 8198 byte fills the title,
 * and its two ints fill the info line in reverse order: 150 before 2. At a byte of 0 the dialog
 * closes with its none-left notice.
 */
package app.ui.panel;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

import java.util.List;

/**
 * The challenge dialog from the main view shows the attempts left, score and rewards the
 * server sent (8198); its go button starts a challenge (8230), the refresh (8200) shows the new
 * state and a hint, and with no attempts left it closes with a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDialogTest {

    @Test
    public void theDialogShowsTheAttemptsStartsAChallengeAndClosesWhenNoneAreLeft() throws Exception {
        StandInServer server = InGame.server(
                "8194 -> 8198 byte:3 int:2 int:150",
                "8230#1 -> 8198 byte:2 int:3 int:180",
                "8230#1 -> 8200 short:0 byte:0 int:0 int:0",
                "8230#2 -> 8198 byte:0 int:4 int:200",
                "8230#2 -> 8200 short:0 byte:0 int:0 int:0");
        WxUCActivity activity = InGame.enter();

        Game.tap(activity.getStage(), "Main menu");
        List<String> texts = Game.texts();
        // Passing the texts as the message prints every shown label when the check fails.
        assertTrue(texts.toString(), texts.containsAll(List.of("@{#FFFFD100}Main menu title: 3 main menu title",
                "Main menu info: @{#ffffff00}150@{#ffffffff} main menu info @{#ffffff00}2@{#ffffffff} main menu info")));

        Game.tap(activity.getStage(), "Main menu button primary");
        // The hint line comes from the 8200 refresh scripted with the first 8230. Waiting for the
        // request and then the new title keeps the checks after that request's replies.
        InGame.waitSent(server, 8230, 1);
        Game.waitFor(() -> Game.texts().contains("@{#FFFFD100}Main menu title: 2 main menu title"));
        assertTrue(Game.texts().toString(), Game.texts().containsAll(List.of(
                "Main menu info: @{#ffffff00}180@{#ffffffff} main menu info @{#ffffff00}3@{#ffffffff} main menu info",
                "Main menu hint: 3 main menu hint")));

        Game.tap(activity.getStage(), "Main menu button primary");
        // The second 8230 gets a state with byte:0, no attempts left, which closes the dialog.
        Game.waitFor(() -> !MainMenu.instance.isOpen());
        assertTrue(Game.texts().toString(), Game.texts().contains("Main menu none left"));
    }
}
