/*
 * Builds a scene card request from a caller-set byte type and short id. They are written as byte
 * then short and read back in that order.
 */
package model.scene;

import model.io.Payload;
import model.io.Record;

/** Asks for a scene card. */
public class CardRequest implements Record {

    private byte type;
    private short id;

    public void setType(byte type) {
        this.type = type;
    }

    public void setId(short id) {
        this.id = id;
    }

    @Override
    public void write(Payload out) {
        out.put(type);
        out.put(id);
    }

    @Override
    public void read(Payload in) {
        type = in.getByte();
        id = in.getShort();
    }
}
