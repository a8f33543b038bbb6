/*
 * Holds one grid cell whose five optional fields each own a bit of marks: 1 cooldown end, 2 info,
 * 4 image id, 8 name, 16 state. Each setter stores its value and sets its bit, and each has-method
 * tests that bit. write and read emit the marks and index first, then only the marked fields in
 * that fixed order.
 */
package model.plot;

import model.io.Payload;
import model.io.Record;

/** A cell of a plot grid: its state, name, image, info and cooldown; sent by index to act on it. */
public class PlotCell implements Record {

    private int marks;
    private byte index;
    private long cooldownEnd;
    private String info = "";
    private int imageId;
    private String name = "";
    private byte state;
    private boolean sending;

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
    }

    public long getCooldownEnd() {
        return cooldownEnd;
    }

    public boolean hasCooldownEnd() {
        return (marks & 1) != 0;
    }

    public void setCooldownEnd(long cooldownEnd) {
        this.cooldownEnd = cooldownEnd;
        marks |= 1;
    }

    public String getInfo() {
        return info;
    }

    public boolean hasInfo() {
        return (marks & 2) != 0;
    }

    public void setInfo(String info) {
        this.info = info;
        marks |= 2;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean hasImageId() {
        return (marks & 4) != 0;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
        marks |= 4;
    }

    public String getName() {
        return name;
    }

    public boolean hasName() {
        return (marks & 8) != 0;
    }

    public void setName(String name) {
        this.name = name;
        marks |= 8;
    }

    public byte getState() {
        return state;
    }

    public boolean hasState() {
        return (marks & 16) != 0;
    }

    public void setState(byte state) {
        this.state = state;
        marks |= 16;
    }

    /** Sends only the index: the other fields are the server's. */
    public void prepareForSend() {
        // Example: after a read with marks 26 (info, name, state), clearing makes write emit 0 and
        // the index only. A setter called afterwards sets its bit again, and that field is sent
        // too.
        marks = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(index);
        if ((marks & 1) != 0) {
            out.put(cooldownEnd);
        }
        if ((marks & 2) != 0) {
            out.put(info);
        }
        if ((marks & 4) != 0) {
            out.put(imageId);
        }
        if ((marks & 8) != 0) {
            out.put(name);
        }
        if ((marks & 16) != 0) {
            out.put(state);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        index = in.getByte();
        // Unmarked fields are absent from the stream and keep their earlier values. Because marks
        // was just overwritten, a has-method reports what the last message carried, not whether
        // the field ever held a value.
        if ((marks & 1) != 0) {
            cooldownEnd = in.getLong();
        }
        if ((marks & 2) != 0) {
            info = in.getString();
        }
        if ((marks & 4) != 0) {
            imageId = in.getInt();
        }
        if ((marks & 8) != 0) {
            name = in.getString();
        }
        if ((marks & 16) != 0) {
            state = in.getByte();
        }
    }
}
