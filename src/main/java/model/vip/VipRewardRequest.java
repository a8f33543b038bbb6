/*
 * Requests a VIP reward by a short id, which write sends alone as the whole record.
 */
package model.vip;

import model.io.Payload;
import model.io.Record;

/** Claims a VIP reward by its id. */
public class VipRewardRequest implements Record {

    /**
     * As a short, the id ranges from -32768 to 32767.
     */
    private short id;

    public void setId(short id) {
        this.id = id;
    }

    /** Nothing to finish: the id is the whole request. */
    public void prepare() {
    }

    @Override
    public void write(Payload out) {
        out.put(id);
    }

    @Override
    public void read(Payload in) {
        id = in.getShort();
    }
}
