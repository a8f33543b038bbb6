/*
 * Holds one shared Status with two counts and hands payload reads and writes straight to it, so
 * the manager's wire form is just those two ints.
 */
package app.data.manager;

import model.io.Payload;
import model.io.Record;

/** The activity counts. */
public class ActivityManager implements Record {

    /** How many activities run, and how many remain. */
    public static class Status implements Record {

        private int activeCount;
        private int remainingCount;

        public int getActiveCount() {
            return activeCount;
        }

        public int getRemainingCount() {
            return remainingCount;
        }

        @Override
        public void write(Payload out) {
            out.put(activeCount);
            out.put(remainingCount);
        }

        @Override
        public void read(Payload in) {
            // Read in the order write puts them: active first, then remaining.
            activeCount = in.getInt();
            remainingCount = in.getInt();
        }
    }

    /**
     * Created once and filled in place by read, so a Status returned earlier by getStatus sees
     * later reads.
     */
    private Status status = new Status();

    public static final ActivityManager instance = new ActivityManager();

    private ActivityManager() {
    }

    public Status getStatus() {
        return status;
    }

    @Override
    public void write(Payload out) {
        status.write(out);
    }

    @Override
    public void read(Payload in) {
        status.read(in);
    }
}
