/*
 * Offers the session's current player through a shared instance without storing a copy.
 */
package app.model.cache;

import app.data.session.Session;
import model.player.Player;

/** The current player, as the session holds it. */
public class PlayerCache {

    public static final PlayerCache instance = new PlayerCache();

    private PlayerCache() {
    }

    public Player get() {
        // Asks the session on every call, so a player change in the session shows up here
        // immediately.
        return Session.INSTANCE.getPlayer();
    }
}
