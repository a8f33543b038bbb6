/*
 * Holds two fighter entries and an int result. The entries are written before the result, and read
 * builds new entries the same way.
 */
package model.match;

import model.card.Entry;
import model.io.Payload;
import model.io.Record;

/** A duel match: the two fighters and the result (1 = win). */
public class Match implements Record {

    private Entry attacker;
    private Entry defender;
    private int result;

    public Entry getAttacker() {
        return attacker;
    }

    public Entry getDefender() {
        return defender;
    }

    public int getResult() {
        return result;
    }

    /**
     * Only the Entry references are copied, so both matches share the same attacker and defender
     * objects afterwards.
     */
    public void copyFrom(Match other) {
        attacker = other.attacker;
        defender = other.defender;
        result = other.result;
    }

    @Override
    public void write(Payload out) {
        out.put(attacker);
        out.put(defender);
        out.put(result);
    }

    @Override
    public void read(Payload in) {
        // Each fighter entry is built anew through in.get.
        attacker = in.get(Entry::new);
        defender = in.get(Entry::new);
        result = in.getInt();
    }
}
