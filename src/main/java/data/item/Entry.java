/*
 * Serializes a name and a player id, in that order, with no marks. getPlayerName returns the same
 * field as getName, so the reward and the winner share one name.
 */
package data.item;

import model.io.Payload;
import model.io.Record;

/** A treasure reward entry: what it is and who won it. */
public class Entry implements Record {

    private String name = "";
    private int playerId;

    public String getName() {
        return name;
    }

    public String getPlayerName() {
        return getName();
    }

    public int getPlayerId() {
        return playerId;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(playerId);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        playerId = in.getInt();
    }
}
