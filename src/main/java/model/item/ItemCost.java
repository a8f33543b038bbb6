/*
 * Holds a type, an amount and a count, and writes the three ints in that order. Read restores them
 * in the same order.
 */
package model.item;

import model.io.Payload;
import model.io.Record;

/** A type plus an amount: a cost, a reward, a bonus or a currency. */
public class ItemCost implements Record {

    private int type;
    private int amount;
    /**
     * The two-argument constructor leaves count at 0. Only read can set it.
     */
    private int count;

    public ItemCost() {
    }

    public ItemCost(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public int type() {
        return getType();
    }

    /**
     * getCategory, getCurrency and type() all return the same type value, and getValue returns the
     * amount.
     */
    public int getCategory() {
        return getType();
    }

    public int getCurrency() {
        return getType();
    }

    public int getAmount() {
        return amount;
    }

    public int getValue() {
        return getAmount();
    }

    public int getCount() {
        return count;
    }

    public int count() {
        return getCount();
    }

    /**
     * TYPE_COLORS is the same array object as COLOR_CODES.
     */
    public static final String[] COLOR_CODES = {
            "ffffd700", "ff00ccff", "ffff66cc", "ff66ff66", "ffffffff",
            "ffff9933", "ffcccccc", "ffff3333", "ff99ccff"};
    public static final String[] TYPE_COLORS = COLOR_CODES;

    @Override
    public void write(Payload out) {
        out.put(type);
        out.put(amount);
        out.put(count);
    }

    @Override
    public void read(Payload in) {
        type = in.getInt();
        amount = in.getInt();
        count = in.getInt();
    }
}
