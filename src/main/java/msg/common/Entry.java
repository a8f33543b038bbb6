/*
 * A queue seat record of five fields sent in fixed order: id, amount, player id, seat index, name.
 * The caller sets only id and amount; player id, seat index and name come only from read.
 */
package msg.common;

import model.io.Payload;
import model.io.Record;

/** A seat of the battle queue: who sits there (id, name); sent with an id and amount. */
public class Entry implements Record {

    private int id;
    private int amount;
    private int playerId;
    /**
     * seatIndex is one signed byte on the wire, so it holds -128 to 127.
     */
    private byte seatIndex;
    private String name = "";

    public void setId(int id) {
        this.id = id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPlayerId() {
        return playerId;
    }

    public byte getSeatIndex() {
        return seatIndex;
    }

    public String getName() {
        return name;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(amount);
        out.put(playerId);
        out.put(seatIndex);
        out.put(name);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        amount = in.getInt();
        playerId = in.getInt();
        seatIndex = in.getByte();
        name = in.getString();
    }
}
