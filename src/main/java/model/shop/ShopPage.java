/*
 * Holds one page of shop items: a Payload array of ShopItem records followed by a short array of
 * level limits. read fills both in that order, replacing whatever the page held before.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;

/** A page of shop items with their level limits. */
public class ShopPage implements Record {

    private ShopItem[] items = new ShopItem[0];
    private short[] levelLimits = new short[0];

    public ShopItem[] getItems() {
        return items;
    }

    public short[] getLevelLimits() {
        return levelLimits;
    }

    @Override
    public void write(Payload out) {
        out.put(items);
        out.put(levelLimits);
    }

    @Override
    public void read(Payload in) {
        items = in.getArray(ShopItem[]::new, ShopItem::new);
        levelLimits = in.getShorts();
    }
}
