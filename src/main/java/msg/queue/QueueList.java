/*
 * Lists every queue's state as one QueueState array; it starts empty, so getStates returns a
 * zero-length array before any read.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;

/** The queues of the battle room. */
public class QueueList implements Record {

    private QueueState[] states = new QueueState[0];

    public QueueState[] getStates() {
        return states;
    }

    @Override
    public void write(Payload out) {
        out.put(states);
    }

    @Override
    public void read(Payload in) {
        states = in.getArray(QueueState[]::new, QueueState::new);
    }
}
