/*
 * Both getters read Session's player on each call and return the same object; instance and current
 * are one shared object.
 */
package app.data.player;

import app.data.session.Session;
import model.player.Player;

/** The current player, as the session holds it. */
public class PlayerStore {

    public static final PlayerStore instance = new PlayerStore();
    public static final PlayerStore current = instance;

    private PlayerStore() {
    }

    public Player getSelf() {
        return Session.INSTANCE.getPlayer();
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }
}
