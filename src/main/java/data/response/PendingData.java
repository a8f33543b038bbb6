package data.response;

import model.io.Payload;
import model.io.Record;

/** A count of pending items. */
public class PendingData implements Record {

    private int count;

    public int getCount() {
        return count;
    }

    @Override
    public void write(Payload out) {
        out.put(count);
    }

    @Override
    public void read(Payload in) {
        count = in.getInt();
    }
}
