/*
 * Extends the level card record with a leading count byte. write sends the count and read takes it
 * before handing the rest to the parent, so the count must always come first.
 */
package data.response;

import model.io.Payload;

/** The match pick a bracket badge asks for: its mode (count), then the pick itself. */
public class PendingData extends data.proto.PendingData {

    private byte count;

    public byte getCount() {
        return count;
    }

    @Override
    public void write(Payload out) {
        out.put(count);
        super.write(out);
    }

    @Override
    public void read(Payload in) {
        count = in.getByte();
        super.read(in);
    }
}
