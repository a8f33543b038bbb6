/*
 * Decodes a partial garrison update. A mark word comes first, and each bit says whether one field
 * follows, in this fixed order: memberLimit (1), notice (2), memberCount (4), score (8), level
 * (16) and memberChanges (32). There are no setters, so marks only ever come from read. Each has
 * method reports whether its field arrived, which tells an absent field apart from one that is
 * zero or empty.
 */
package proto.garrison;

import model.io.Payload;
import model.io.Record;

/** A partial update of a garrison. */
public class GarrisonUpdate implements Record {

    private int marks;
    private byte memberLimit;
    private String notice = "";
    private byte memberCount;
    private int score;
    private byte level;
    private MemberChange[] memberChanges = new MemberChange[0];

    public byte getMemberLimit() {
        return memberLimit;
    }

    /**
     * Check this before calling getMemberLimit, which returns 0 or an older value when the bit is
     * clear.
     */
    public boolean hasMemberLimit() {
        return (marks & 1) != 0;
    }

    public String getNotice() {
        return notice;
    }

    public boolean hasNotice() {
        return (marks & 2) != 0;
    }

    public byte getMemberCount() {
        return memberCount;
    }

    public boolean hasMemberCount() {
        return (marks & 4) != 0;
    }

    public int getScore() {
        return score;
    }

    public boolean hasScore() {
        return (marks & 8) != 0;
    }

    public byte getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return (marks & 16) != 0;
    }

    public MemberChange[] getMemberChanges() {
        return memberChanges;
    }

    public boolean hasMemberChanges() {
        return (marks & 32) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(memberLimit);
        }
        if ((marks & 2) != 0) {
            out.put(notice);
        }
        if ((marks & 4) != 0) {
            out.put(memberCount);
        }
        if ((marks & 8) != 0) {
            out.put(score);
        }
        if ((marks & 16) != 0) {
            out.put(level);
        }
        if ((marks & 32) != 0) {
            out.put(memberChanges);
        }
    }

    @Override
    public void read(Payload in) {
        // Fields whose bit is clear are not touched, so reading into a reused instance keeps the
        // values of an earlier update. For example, marks 9 reads a byte memberLimit and then an
        // int score, and leaves notice as it was.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            memberLimit = in.getByte();
        }
        if ((marks & 2) != 0) {
            notice = in.getString();
        }
        if ((marks & 4) != 0) {
            memberCount = in.getByte();
        }
        if ((marks & 8) != 0) {
            score = in.getInt();
        }
        if ((marks & 16) != 0) {
            level = in.getByte();
        }
        if ((marks & 32) != 0) {
            memberChanges = in.getArray(MemberChange[]::new, MemberChange::new);
        }
    }
}
