/*
 * Holds a piece's image id and name, written and read in that order; name starts empty rather than
 * null.
 */
package game.model;

import model.io.Payload;
import model.io.Record;

/** A board piece definition. */
public class Entry implements Record {

    private short imageId;
    private String name = "";

    public short getImageId() {
        return imageId;
    }

    public String getName() {
        return name;
    }

    @Override
    public void write(Payload out) {
        out.put(imageId);
        out.put(name);
    }

    @Override
    public void read(Payload in) {
        imageId = in.getShort();
        // Must follow the same order as write.
        name = in.getString();
    }
}
