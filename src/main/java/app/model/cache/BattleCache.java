/*
 * Keeps the single latest battle state and serializes it through the Record interface.
 */
package app.model.cache;

import model.io.Payload;
import model.io.Record;
import proto.battle.BattleData;

/** The battle state the server last sent. */
public class BattleCache implements Record {

    /**
     * Never replaced. read fills this same object, so references obtained from get() keep seeing
     * the newest state.
     */
    private BattleData data = new BattleData();

    /**
     * Public field holding the only instance, since the constructor is private.
     */
    public static final BattleCache instance = new BattleCache();

    private BattleCache() {
    }

    public BattleData get() {
        return data;
    }

    @Override
    public void write(Payload out) {
        data.write(out);
    }

    @Override
    public void read(Payload in) {
        data.read(in);
    }
}
