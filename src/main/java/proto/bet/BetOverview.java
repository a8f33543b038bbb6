/*
 * A list of bet rounds plus one status string, written rounds first. Both start empty, so the
 * getters never return null before a read.
 */
package proto.bet;

import model.io.Payload;
import model.io.Record;

/** The bet rounds and a status text. */
public class BetOverview implements Record {

    private BetRound[] rounds = new BetRound[0];
    private String statusText = "";

    public BetRound[] getRounds() {
        return rounds;
    }

    public String getStatusText() {
        return statusText;
    }

    @Override
    public void write(Payload out) {
        out.put(rounds);
        out.put(statusText);
    }

    @Override
    public void read(Payload in) {
        rounds = in.getArray(BetRound[]::new, BetRound::new);
        // statusText follows the round array, so it is read only after all rounds.
        statusText = in.getString();
    }
}
