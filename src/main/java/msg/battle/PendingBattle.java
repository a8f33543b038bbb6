/*
 * Wraps one model.match.Match, not proto.battle.Match, and passes it through Payload as a nested
 * record. The match stays null until read.
 */
package msg.battle;

import model.io.Payload;
import model.io.Record;
import model.match.Match;

/** A queued battle waiting to be replayed. */
public class PendingBattle implements Record {

    private Match match;

    public Match getMatch() {
        return match;
    }

    @Override
    public void write(Payload out) {
        out.put(match);
    }

    @Override
    public void read(Payload in) {
        match = in.get(Match::new);
    }
}
