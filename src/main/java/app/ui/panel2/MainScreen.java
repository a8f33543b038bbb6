/*
 * Gives GameView a second name; the private constructor lets no outside code create one.
 */
package app.ui.panel2;

import com.game.duel.GameView;

/** The in-game main view under another name. */
public class MainScreen extends GameView {

    private MainScreen() {
    }
}
