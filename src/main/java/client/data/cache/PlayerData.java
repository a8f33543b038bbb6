/*
 * Nothing is cached: each getter asks Session on every call, so session changes show at once.
 * INSTANCE and current name the same object.
 */
package client.data.cache;

import app.data.session.Session;
import model.party.Party;
import model.player.Player;

/** The current player and party, as the session holds them. */
public class PlayerData {

    public static final PlayerData INSTANCE = new PlayerData();
    public static final PlayerData current = INSTANCE;

    private PlayerData() {
    }

    public Player self() {
        return Session.INSTANCE.getPlayer();
    }

    public Party getParty() {
        return Session.INSTANCE.getParty();
    }
}
