/*
 * Holds a card battle result: a one-byte status, a short card id, attribute costs and items, in
 * that order both ways. The two arrays start empty, so their getters return no null before any
 * read.
 */
package model.result;

import model.io.Payload;
import model.io.Record;
import model.item.Item;
import model.item.ItemCost;

/** The result of a card battle. */
public class ResultState implements Record {

    private byte status;
    private short cardId;
    private ItemCost[] attributes = new ItemCost[0];
    private Item[] items = new Item[0];

    public byte getStatus() {
        return status;
    }

    public short getCardId() {
        return cardId;
    }

    public ItemCost[] getAttributes() {
        return attributes;
    }

    public Item[] getItems() {
        return items;
    }

    @Override
    public void write(Payload out) {
        out.put(status);
        out.put(cardId);
        out.put(attributes);
        out.put(items);
    }

    @Override
    public void read(Payload in) {
        status = in.getByte();
        cardId = in.getShort();
        attributes = in.getArray(ItemCost[]::new, ItemCost::new);
        items = in.getArray(Item[]::new, Item::new);
    }
}
