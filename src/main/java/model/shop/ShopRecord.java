/*
 * Describes a purchase record: a flag int, owner and target sides, a success flag and a quantity,
 * always written in that order. The nested Side record holds an id and a name and is read through
 * in.get. markMaxQuantity and markMinQuantity only set bits 1 and 2 in the flag int, which travels
 * first. No field here depends on those bits.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** A purchase record; sent with the chosen quantity bounds. */
public class ShopRecord implements Record {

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

    private int marks;
    /**
     * Null until read assigns it.
     */
    private Side owner;
    private Side target;
    private boolean success;
    private int quantity;

    public Side getOwner() {
        return owner;
    }

    public Side getTarget() {
        return target;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getQuantity() {
        return quantity;
    }

    public void markMaxQuantity() {
        marks |= 1;
    }

    public void markMinQuantity() {
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(owner);
        out.put(target);
        out.put(success);
        out.put(quantity);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        owner = in.get(Side::new);
        target = in.get(Side::new);
        success = in.getBoolean();
        quantity = in.getInt();
    }
}
