/*
 * Carries a batch of QueueUpdate records as one array, empty until read, so one message can hold
 * several queue changes.
 */
package msg.queue;

import model.io.Payload;
import model.io.Record;

/** Changes of the queues. */
public class QueueUpdateList implements Record {

    private QueueUpdate[] updates = new QueueUpdate[0];

    public QueueUpdate[] getUpdates() {
        return updates;
    }

    @Override
    public void write(Payload out) {
        out.put(updates);
    }

    @Override
    public void read(Payload in) {
        updates = in.getArray(QueueUpdate[]::new, QueueUpdate::new);
    }
}
