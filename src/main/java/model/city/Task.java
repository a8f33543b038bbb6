package model.city;

import model.io.Payload;
import model.io.Record;

/** A city task: its progress and whether it runs; sent to cancel it. */
public class Task implements Record {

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

    /** Frees the task's progress once it is cancelled. */
    public void release() {
        progress = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(progress);
        out.put(active);
    }

    @Override
    public void read(Payload in) {
        progress = in.getInt();
        active = in.getBoolean();
    }
}
