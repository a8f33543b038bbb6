/*
 * Wraps the team's members as one MemberInfo array, written and read as a whole. It starts empty,
 * so getMembers has an array to return before read runs.
 */
package proto.team;

import model.io.Payload;
import model.io.Record;

/** The team members. */
public class MemberList implements Record {

    private MemberInfo[] members = new MemberInfo[0];

    public MemberInfo[] getMembers() {
        return members;
    }

    @Override
    public void write(Payload out) {
        out.put(members);
    }

    @Override
    public void read(Payload in) {
        members = in.getArray(MemberInfo[]::new, MemberInfo::new);
    }
}
