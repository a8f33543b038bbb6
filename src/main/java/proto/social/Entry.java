/*
 * Writes a social request as two ints that are always present, targetId and then requestType.
 * There are only setters, so values taken in by read are stored but no getter returns them.
 */
package proto.social;

import model.io.Payload;
import model.io.Record;

/** A social request on a target. */
public class Entry implements Record {

    private int targetId;
    private int requestType;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public void write(Payload out) {
        out.put(targetId);
        out.put(requestType);
    }

    @Override
    public void read(Payload in) {
        targetId = in.getInt();
        requestType = in.getInt();
    }
}
