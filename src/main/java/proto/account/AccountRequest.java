/*
 * Builds and parses account requests whose fields are gated by a mask, and keeps one class-wide
 * reference to the latest request given a session id.
 */
package proto.account;

import model.io.Payload;
import model.io.Record;

/**
 * Sign-in and version request: the session id (mark 1) and the version or channel (mark 512).
 * The last request that carried a session id gives the header that later account requests
 * begin with.
 */
public class AccountRequest implements Record {

    private static AccountRequest last;

    private int marks;
    private String sessionId;
    private String version;

    public static AccountRequest getLast() {
        return last;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        // last is static, so every instance shares it, and read never updates it. setSessionId
        // does not set bit 1, so call setFlag(1) for write to include the id.
        last = this;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Marks a field as set. */
    public void setFlag(int bit) {
        marks |= bit;
    }

    /** The header of an account request: the session id. */
    public Record getHeader() {
        // A new Payload is made on every call and holds only the session id, whatever the marks
        // are.
        Payload header = new Payload();
        header.put(sessionId);
        return header;
    }

    @Override
    public void write(Payload out) {
        // After setFlag(513) the marks are 513, so write puts the int, then the session id, then
        // the version.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(sessionId);
        }
        if ((marks & 512) != 0) {
            out.put(version);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            sessionId = in.getString();
        }
        if ((marks & 512) != 0) {
            version = in.getString();
        }
    }
}
