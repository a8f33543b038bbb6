/*
 * Pairs a change type byte with the affected member, the byte first and then the UnitInfo. read
 * builds a fresh UnitInfo each time and does not check that the type is 0, 1 or 2.
 */
package proto.garrison;

import model.io.Payload;
import model.io.Record;
import model.social.UnitInfo;

/** A change of a garrison member: 0 replaces, 1 adds, 2 removes. */
public class MemberChange implements Record {

    private byte type;
    private UnitInfo member;

    public byte getType() {
        return type;
    }

    public UnitInfo getMember() {
        return member;
    }

    @Override
    public void write(Payload out) {
        out.put(type);
        out.put(member);
    }

    @Override
    public void read(Payload in) {
        type = in.getByte();
        member = in.get(UnitInfo::new);
    }
}
