/*
 * Keeps the shop tabs as a string array of labels and a byte array of states. Labels are written
 * and read first, then states.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** The shop tabs: labels and states. */
public class ShopList implements Record {

    private String[] labels = new String[0];
    private byte[] states = new byte[0];

    public String[] getLabels() {
        return labels;
    }

    public byte[] getStates() {
        return states;
    }

    @Override
    public void write(Payload out) {
        out.put(labels);
        out.put(states);
    }

    @Override
    public void read(Payload in) {
        labels = in.getStrings();
        states = in.getBytes();
    }
}
