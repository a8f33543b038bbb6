/*
 * Asks Session for its player on every call, so the result is whatever player Session holds at
 * that moment.
 */
package app.data.player;

import app.data.session.Session;
import model.player.Player;

/** The current player, as the session holds it. */
public class PlayerManager {

    public static final PlayerManager instance = new PlayerManager();

    private PlayerManager() {
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }
}
