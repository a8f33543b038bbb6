/*
 * Keeps one shared instance, current, holding the open activity ids and the treasure status. read
 * replaces both, first the id list and then a nested Treasure record. isOpen scans the ids one by
 * one.
 */
package data.state;

import model.io.Payload;
import model.io.Record;

/** Activity switches and the treasure state. */
public class Activities implements Record {

    /** The treasure chances and whether it was claimed. */
    public static class Treasure implements Record {

        private byte chances;
        private boolean claimed;

        public byte getChances() {
            return chances;
        }

        public boolean isClaimed() {
            return claimed;
        }

        @Override
        public void write(Payload out) {
            out.put(chances);
            out.put(claimed);
        }

        @Override
        public void read(Payload in) {
            chances = in.getByte();
            claimed = in.getBoolean();
        }
    }

    /**
     * Starts empty so isOpen returns false before any read instead of failing.
     */
    private short[] openIds = new short[0];
    /**
     * Public and null until a read or a direct assignment, so callers must check it.
     */
    public Treasure treasure;

    public static final Activities current = new Activities();

    private Activities() {
    }

    public boolean isOpen(short activityId) {
        // With ids [3, 7], isOpen(7) is true and isOpen(5) is false; an empty list always gives
        // false.
        for (short id : openIds) {
            if (id == activityId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void write(Payload out) {
        out.put(openIds);
        out.put(treasure);
    }

    @Override
    public void read(Payload in) {
        openIds = in.getShorts();
        treasure = in.get(Treasure::new);
    }
}
