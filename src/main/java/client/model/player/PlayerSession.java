/*
 * The single instance reads the player from Session on each call and holds no copy itself.
 */
package client.model.player;

import app.data.session.Session;
import model.player.Player;

/** The current player, as the session holds it. */
public class PlayerSession {

    public static final PlayerSession instance = new PlayerSession();

    private PlayerSession() {
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }
}
