/*
 * Holds one battle log line: two sides that may be absent, a win flag and a delta, serialised in
 * that order. The normalize method fills a missing side with a blank one, and size counts the
 * sides present.
 */
package model.arena;

import model.io.Payload;
import model.io.Record;

/** One line of the arena battle log; re-sent as a rank query. */
public class BattleRecord implements Record {

    /** One side of a battle. */
    public static class Side implements Record {

        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(name);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            name = in.getString();
        }
    }

    /**
     * Both sides stay null until read or normalize sets them.
     */
    private Side attacker;
    private Side defender;
    private boolean win;
    private int delta;

    public Side getAttacker() {
        return attacker;
    }

    public Side getDefender() {
        return defender;
    }

    public boolean isWin() {
        return win;
    }

    public int getDelta() {
        return delta;
    }

    /** How many sides the query names. */
    public int size() {
        // For example, an attacker with a null defender gives 1; after normalize the result is
        // always 2.
        return (attacker != null ? 1 : 0) + (defender != null ? 1 : 0);
    }

    /** Makes both sides present before the record goes out as a query. */
    public void normalize() {
        // A blank Side has id 0 and an empty name.
        if (attacker == null) {
            attacker = new Side();
        }
        if (defender == null) {
            defender = new Side();
        }
    }

    public void validate() {
        // Does exactly what normalize does.
        normalize();
    }

    @Override
    public void write(Payload out) {
        out.put(attacker);
        out.put(defender);
        out.put(win);
        out.put(delta);
    }

    @Override
    public void read(Payload in) {
        // Each side is read through the Side constructor, attacker first, before the flag and the
        // delta.
        attacker = in.get(Side::new);
        defender = in.get(Side::new);
        win = in.getBoolean();
        delta = in.getInt();
    }
}
