/*
 * A singleton record holding one count, written and read as a single int; it stays zero until the
 * first read.
 */
package app.data.exchange;

import model.io.Payload;
import model.io.Record;

/** The exchanges waiting to be claimed. */
public class ExchangeState implements Record {

    private int pendingCount;

    public static final ExchangeState instance = new ExchangeState();

    private ExchangeState() {
    }

    public int getPendingCount() {
        return pendingCount;
    }

    @Override
    public void write(Payload out) {
        out.put(pendingCount);
    }

    @Override
    public void read(Payload in) {
        pendingCount = in.getInt();
    }
}
