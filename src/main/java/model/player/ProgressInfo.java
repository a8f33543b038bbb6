/*
 * Carries an event count, points and rank through a Payload in the same order both ways. The count
 * travels as one signed byte, so it must stay within -128 to 127.
 */
package model.player;

import model.io.Payload;
import model.io.Record;

/** Progress of the player in an event: count, points and rank. */
public class ProgressInfo implements Record {

    private byte count;
    private int points;
    private int rank;

    public byte getCount() {
        return count;
    }

    public int getPoints() {
        return points;
    }

    public int getRank() {
        return rank;
    }

    @Override
    public void write(Payload out) {
        out.put(count);
        out.put(points);
        out.put(rank);
    }

    @Override
    public void read(Payload in) {
        count = in.getByte();
        points = in.getInt();
        rank = in.getInt();
    }
}
