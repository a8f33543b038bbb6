/*
 * Holds one ranking row, a name and an int rate, written and read in that order, with the name
 * empty by default.
 */
package model.bridge;

import model.io.Payload;
import model.io.Record;

/** A rate row of the game screen ranking. */
public class RankEntry implements Record {

    private String name = "";
    private int rate;

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(rate);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        rate = in.getInt();
    }
}
