/*
 * Keeps a city task's id, progress and running flag, written and read as int, int, boolean with no
 * marks. cancel only clears the flag in memory, and the id and progress stay as they were, so a
 * later write still sends them.
 */
package model.city;

import model.io.Payload;
import model.io.Record;

/** A city task: its id, its progress and whether it runs; sent to cancel it. */
public class Task implements Record {

    /**
     * Has no setter or getter, so it changes only through read.
     */
    private int id;
    private int progress;
    private boolean active;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Stops the task. */
    public void cancel() {
        active = false;
    }

    /** Lets the task go once it is cancelled; its id and progress stay for the stop request. */
    public void release() {
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(progress);
        out.put(active);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        progress = in.getInt();
        active = in.getBoolean();
    }
}
