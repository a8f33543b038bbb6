package model.role;

import model.io.Payload;
import model.io.Record;

/** A rank list row: rank, score and members. */
public class RankEntry implements Record {

    /** A member of a ranked team. */
    public static class Member implements Record {

        private String name = "";
        private byte level;

        public String getName() {
            return name;
        }

        public byte getLevel() {
            return level;
        }

        @Override
        public void write(Payload out) {
            out.put(name);
            out.put(level);
        }

        @Override
        public void read(Payload in) {
            name = in.getString();
            level = in.getByte();
        }
    }

    private int rank;
    private long score;
    private Member[] members = new Member[0];

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public Member[] getMembers() {
        return members;
    }

    @Override
    public void write(Payload out) {
        out.put(rank);
        out.put(score);
        out.put(members);
    }

    @Override
    public void read(Payload in) {
        rank = in.getInt();
        score = in.getLong();
        members = in.getArray(Member[]::new, Member::new);
    }
}
