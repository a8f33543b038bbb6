/*
 * Keeps the open feature ids from the last read, and the notice bonus, in one shared object. The
 * ids travel as a short count then shorts, followed directly by the bonus count with no presence
 * byte, since bonus is written and read in place. isOpen scans the ids for a match, and isOn,
 * isUnlocked and isEnabled all return its answer.
 */
package model.feature;

import model.io.Payload;
import model.io.Record;

/** The feature switches the server last sent, queried by id, and the notice bonus. */
public class Features implements Record {

    /** The bonus waiting in the notices. */
    public static class Bonus implements Record {

        private int count;

        public int getCount() {
            return count;
        }

        @Override
        public void write(Payload out) {
            out.put(count);
        }

        @Override
        public void read(Payload in) {
            count = in.getInt();
        }
    }

    private short[] openIds = new short[0];
    public Bonus bonus = new Bonus();

    /**
     * Protected so that a subclass can extend it.
     */
    protected Features() {
    }

    public static final Features INSTANCE = new Features();
    /**
     * Both aliases point at the same object as INSTANCE.
     */
    public static final Features instance = INSTANCE;
    public static final Features current = INSTANCE;

    public boolean isOpen(short id) {
        for (short open : openIds) {
            if (open == id) {
                return true;
            }
        }
        return false;
    }

    public boolean isOn(short id) {
        return isOpen(id);
    }

    public boolean isUnlocked(short id) {
        return isOpen(id);
    }

    public boolean isEnabled(short id) {
        return isOpen(id);
    }

    @Override
    public void write(Payload out) {
        out.put(openIds);
        bonus.write(out);
    }

    @Override
    public void read(Payload in) {
        // Replaces the id list whole, while read fills the existing bonus object in place.
        openIds = in.getShorts();
        bonus.read(in);
    }
}
