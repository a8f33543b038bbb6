/*
 * A bet on one side: a byte side and an int amount, both settable and moved through Payload side
 * first.
 */
package proto.battle;

import model.io.Payload;
import model.io.Record;

/** A bet on a side. */
public class BetEntry implements Record {

    private byte side;
    /**
     * Only amount is a full int; side fits in one signed byte.
     */
    private int amount;

    public byte getSide() {
        return side;
    }

    public void setSide(byte side) {
        this.side = side;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    @Override
    public void write(Payload out) {
        out.put(side);
        out.put(amount);
    }

    @Override
    public void read(Payload in) {
        side = in.getByte();
        amount = in.getInt();
    }
}
