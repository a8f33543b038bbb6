/*
 * Keeps one shared instance, current, of the player's feature ids and event progress, and the
 * private constructor prevents others. read replaces the feature ids and fills the existing
 * progress object in place, in write's order.
 */
package model.player;

import model.io.Payload;
import model.io.Record;

/** The player's feature flags and event progress. */
public class PlayerState implements Record {

    private short[] features = new short[0];
    public ProgressInfo progress = new ProgressInfo();

    private PlayerState() {
    }

    public static final PlayerState current = new PlayerState();

    public boolean hasFeature(short id) {
        // Linear scan; an empty feature array gives false.
        for (short f : features) {
            if (f == id) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void write(Payload out) {
        out.put(features);
        progress.write(out);
    }

    @Override
    public void read(Payload in) {
        features = in.getShorts();
        progress.read(in);
    }
}
