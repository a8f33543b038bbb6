/*
 * Holds one rank list row: rank, a long score, team members each with a name and one-byte level,
 * and an embedded Player. write and read handle them in that order, with the player last through
 * its own write and read.
 */
package model.role;

import model.io.Payload;
import model.io.Record;

/** A rank list row: rank, score, members, and the player who leads them. */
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
    /**
     * Final and created up front, so read fills the same object in place. Its stats and items
     * appear only when the marks it reads carry bits 1 and 2.
     */
    private final model.player.Player player = new model.player.Player();

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public Member[] getMembers() {
        return members;
    }

    public model.player.Player getPlayer() {
        return player;
    }

    @Override
    public void write(Payload out) {
        out.put(rank);
        out.put(score);
        out.put(members);
        player.write(out);
    }

    @Override
    public void read(Payload in) {
        rank = in.getInt();
        score = in.getLong();
        members = in.getArray(Member[]::new, Member::new);
        player.read(in);
    }
}
