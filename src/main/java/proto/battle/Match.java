/*
 * A bet match with an optional amount and two nested Player records. A mask written first gates
 * the amount: when bit 1 is set, an int amount follows. setAmount and encode turn that bit on; the
 * favoured flag and both players are always written.
 */
package proto.battle;

import model.io.Payload;
import model.io.Record;

/** A bet match: the two players, which is favoured and the amount bet. */
public class Match implements Record {

    /** A player of a match. */
    public static class Player implements Record {

        private int id;
        private String displayName = "";

        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(displayName);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            displayName = in.getString();
        }
    }

    private int marks;
    private int amount;
    private boolean leftFavored;
    private Player leftPlayer;
    private Player rightPlayer;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
        marks |= 1;
    }

    public boolean isLeftFavored() {
        return leftFavored;
    }

    public Player getLeftPlayer() {
        return leftPlayer;
    }

    public Player getRightPlayer() {
        return rightPlayer;
    }

    /**
     * encode sets bit 1 without touching amount, so a fresh match sends an amount of zero.
     */
    public void encode() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(amount);
        }
        out.put(leftFavored);
        // Both players stay null on a fresh object until read fills them.
        out.put(leftPlayer);
        out.put(rightPlayer);
    }

    @Override
    public void read(Payload in) {
        // With marks 0 the read goes straight from the mask to the boolean and skips the amount.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            amount = in.getInt();
        }
        leftFavored = in.getBoolean();
        leftPlayer = in.get(Player::new);
        rightPlayer = in.get(Player::new);
    }
}
