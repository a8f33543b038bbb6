/*
 * Answers both 12544 and 12579 with the same garrison reply, then checks the name rules. An empty
 * name and the eight-letter Ironwood are refused without a send, while the four-letter Iron is
 * sent and opens the garrison panel.
 */
package app.arena;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import engine.widget.Panel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The create dialog sends a name of one to five characters, and the reply opens the garrison;
 * its back button closes it without sending.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDialogTest {

    @Test
    public void onlyANameOfUpToFiveCharactersIsSentAndTheGarrisonOpens() throws Exception {
        InGame.openArena("12544 -> 12580 " + InGame.garrison(InGame.members(1), "short:0 "),
                "12579 -> 12580 " + InGame.garrison(InGame.members(1), "short:0 "));
        InGame.tap("Open");
        // Taps the second child of the dialog's first inner panel, which is its back button, found
        // by position.
        InGame.tap(((Panel) ((Panel) MainMenuScreen.instance.getChild(0)).getChild(0)).getChild(1));
        assertFalse(MainMenuScreen.instance.isOpen());

        InGame.tap("Open");
        InGame.tap("Create");
        InGame.await("Name empty");
        InGame.tap(MainMenuScreen.instance.nameField);
        InGame.type("Ironwood");
        InGame.tap("Create");
        InGame.await("Name too long");
        // Neither refusal may reach the server.
        assertFalse(InGame.server.getReceived().contains((short) 12544));

        // Empties the field first so that it holds only Iron.
        MainMenuScreen.instance.nameField.setText("");
        InGame.type("Iron");
        InGame.tap("Create");
        Game.waitFor(() -> GarrisonPanel.instance.isOpen());
        InGame.await("Hold the pass");
        assertTrue(InGame.server.getReceived().contains((short) 12544));
        // After a successful create, both the dialog and the arena panel must be closed.
        assertFalse(MainMenuScreen.instance.isOpen() || ArenaPanel.instance.isOpen());
    }
}
