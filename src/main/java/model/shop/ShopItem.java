/*
 * Describes an item in the shop grid. Every display field is always sent, and the int action
 * follows only when bit 1 of the flags is set. Calling setAction on an item and writing it back
 * adds the action. clear lets the same object be written without it.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;

/** A shop grid item; sent back with an action to buy it. */
public class ShopItem implements Record {

    private int marks;
    private int id;
    private String name = "";
    private byte count;
    private int iconId;
    private ItemCost price;
    private int action;

    public String getName() {
        return name;
    }

    public byte getCount() {
        return count;
    }

    public int getIconId() {
        return iconId;
    }

    public ItemCost getPrice() {
        return price;
    }

    public void setAction(int action) {
        this.action = action;
        marks |= 1;
    }

    /** Clears the request marks. */
    public void clear() {
        // Zeroes every bit, including any others read from the payload, not only the action bit.
        marks = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        out.put(name);
        out.put(count);
        out.put(iconId);
        out.put(price);
        if ((marks & 1) != 0) {
            out.put(action);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        id = in.getInt();
        name = in.getString();
        count = in.getByte();
        iconId = in.getInt();
        price = in.get(ItemCost::new);
        if ((marks & 1) != 0) {
            action = in.getInt();
        }
    }
}
