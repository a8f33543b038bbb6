/*
 * One shared record: write and read pass the payload straight to the held ArenaInfo, and that
 * field is never reassigned, so current() keeps returning the same object.
 */
package client.data.cache;

import model.arena.ArenaInfo;
import model.io.Payload;
import model.io.Record;

/** The arena state the server last sent. */
public class ArenaData implements Record {

    private ArenaInfo current = new ArenaInfo();

    public static final ArenaData INSTANCE = new ArenaData();

    private ArenaData() {
    }

    public ArenaInfo current() {
        return current;
    }

    @Override
    public void write(Payload out) {
        current.write(out);
    }

    @Override
    public void read(Payload in) {
        current.read(in);
    }
}
