/*
 * Carries one bet round. write emits the index byte and then the battle array, and read consumes
 * them in the same order, so a change to one method needs the same change in the other.
 */
package proto.bet;

import model.io.Payload;
import model.io.Record;

/** A bet round. */
public class BetRound implements Record {

    private byte index;
    private Battle[] battles = new Battle[0];

    public byte getIndex() {
        return index;
    }

    public Battle[] getBattles() {
        return battles;
    }

    @Override
    public void write(Payload out) {
        out.put(index);
        out.put(battles);
    }

    @Override
    public void read(Payload in) {
        index = in.getByte();
        battles = in.getArray(Battle[]::new, Battle::new);
    }
}
