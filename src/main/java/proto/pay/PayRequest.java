/*
 * finish must run after setToken and before write. Until it runs, hasToken stays false and write
 * sends only the boolean, without the token. read sets token to null when the flag is false.
 */
package proto.pay;

import model.io.Payload;
import model.io.Record;

/** The pay request: the order token, marked present by finish() when there is one. */
public class PayRequest implements Record {

    private boolean hasToken;
    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public void finish() {
        hasToken = token != null;
    }

    @Override
    public void write(Payload out) {
        out.put(hasToken);
        if (hasToken) {
            out.put(token);
        }
    }

    @Override
    public void read(Payload in) {
        hasToken = in.getBoolean();
        token = hasToken ? in.getString() : null;
    }
}
