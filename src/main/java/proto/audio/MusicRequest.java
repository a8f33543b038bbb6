/*
 * A music play request made of a byte mode and a short track number, written and read mode first.
 */
package proto.audio;

import model.io.Payload;
import model.io.Record;

/** Plays a music track in a mode. */
public class MusicRequest implements Record {

    private byte mode;
    /**
     * track is a short, so track numbers above 32767 do not fit.
     */
    private short track;

    public byte getMode() {
        return mode;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public short getTrack() {
        return track;
    }

    public void setTrack(short track) {
        this.track = track;
    }

    @Override
    public void write(Payload out) {
        out.put(mode);
        out.put(track);
    }

    @Override
    public void read(Payload in) {
        mode = in.getByte();
        track = in.getShort();
    }
}
