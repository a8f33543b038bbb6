/*
 * A single shared record wrapping one model.hero.Player, a different type from
 * model.player.Player; read and write pass the payload straight to it, and the field is never
 * reassigned.
 */
package client.data.cache;

import model.hero.Player;
import model.io.Payload;
import model.io.Record;

/** The current player as the ranking screen sees it: 8229 brings it, on entering and after an upgrade. */
public class GameSession implements Record {

    private Player player = new Player();

    public static final GameSession instance = new GameSession();

    private GameSession() {
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public void write(Payload out) {
        player.write(out);
    }

    @Override
    public void read(Payload in) {
        player.read(in);
    }
}
