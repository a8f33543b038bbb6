/*
 * Pairs a nested QueueState with an action code; the state is written and read before the action
 * int, so both sides must keep that order.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;

/** A change of a queue: 0 updates, 1 adds, 2 removes. */
public class QueueUpdate implements Record {

    private QueueState state;
    private int action;

    public QueueState getState() {
        return state;
    }

    public int getAction() {
        return action;
    }

    @Override
    public void write(Payload out) {
        out.put(state);
        out.put(action);
    }

    @Override
    public void read(Payload in) {
        state = in.get(QueueState::new);
        action = in.getInt();
    }
}
