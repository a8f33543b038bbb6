/*
 * Keeps the settings plus two parallel arrays in which pieceNames[i] matches pieceLevels[i]. read
 * fills the settings in place and replaces both arrays, in the same order write uses.
 */
package app.data.store;

import app.data.session.Session;
import game.model.Settings;
import model.io.Payload;
import model.io.Record;
import model.player.Player;

/** The board data: the settings and the level of each piece. */
public class DataStore implements Record {

    private Settings settings = new Settings();
    private String[] pieceNames = new String[0];
    private byte[] pieceLevels = new byte[0];

    public static final DataStore instance = new DataStore();

    private DataStore() {
    }

    public Settings getSettings() {
        return settings;
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }

    /** The level of the named piece; zero when unknown. */
    public int getLevel(String pieceName) {
        // A linear search by name in which the first matching index wins if a name repeats. The
        // byte level is widened to int with its sign, so a stored -1 returns -1.
        for (int i = 0; i < pieceNames.length; i++) {
            if (pieceNames[i].equals(pieceName)) {
                return pieceLevels[i];
            }
        }
        return 0;
    }

    @Override
    public void write(Payload out) {
        settings.write(out);
        out.put(pieceNames);
        out.put(pieceLevels);
    }

    @Override
    public void read(Payload in) {
        settings.read(in);
        pieceNames = in.getStrings();
        pieceLevels = in.getBytes();
    }
}
