/*
 * Uses one record type for two kinds of line: every read and write carries all six fields,
 * whichever use the record serves. quantity, amount and cost go first as ints, then the challenger
 * and target sides, then the win flag. There are no marks, so the order is fixed and read must
 * mirror write. Side is a nested id and name pair, read and written in that order.
 */
package data.shop;

import model.io.Payload;
import model.io.Record;

/** A purchase (quantity, amount, cost) or a duel history line (challenger, target, who won). */
public class ShopItem implements Record {

    /** A player on one side: id and name. */
    public static class Side implements Record {

        private int id;
        private String name = "";

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void write(Payload out) {
            out.put(id);
            out.put(name);
        }

        @Override
        public void read(Payload in) {
            id = in.getInt();
            name = in.getString();
        }
    }

    private int quantity;
    private int amount;
    private int cost;
    private Side challenger;
    private Side target;
    /**
     * True when the challenger beat the target.
     */
    private boolean challengerWin;

    public int getQuantity() {
        return quantity;
    }

    public int getAmount() {
        return amount;
    }

    public int getCost() {
        return cost;
    }

    public Side getChallenger() {
        return challenger;
    }

    public Side getTarget() {
        return target;
    }

    public boolean isChallengerWin() {
        return challengerWin;
    }

    @Override
    public void write(Payload out) {
        out.put(quantity);
        out.put(amount);
        out.put(cost);
        // The two sides are written as nested records between cost and the win flag; changing
        // their encoding shifts everything after them.
        out.put(challenger);
        out.put(target);
        out.put(challengerWin);
    }

    @Override
    public void read(Payload in) {
        quantity = in.getInt();
        amount = in.getInt();
        cost = in.getInt();
        challenger = in.get(Side::new);
        target = in.get(Side::new);
        challengerWin = in.getBoolean();
    }
}
