/*
 * Reads a partial update of a city task. Bit 1 of the marks flags progress and bit 2 the running
 * flag, and only the flagged fields are read or written.
 */
package model.city;

import model.io.Payload;
import model.io.Record;

/** A partial update of a city task. */
public class TaskUpdate implements Record {

    private int marks;
    private int progress;
    private boolean active;

    public int getProgress() {
        return progress;
    }

    public boolean hasProgress() {
        return (marks & 1) != 0;
    }

    public boolean isActive() {
        return active;
    }

    public boolean hasActiveState() {
        return (marks & 2) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(progress);
        }
        if ((marks & 2) != 0) {
            out.put(active);
        }
    }

    @Override
    public void read(Payload in) {
        // There are no setters, so the marks come only from here. A field whose bit is clear keeps
        // its previous value, so test hasProgress and hasActiveState first.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            progress = in.getInt();
        }
        if ((marks & 2) != 0) {
            active = in.getBoolean();
        }
    }
}
