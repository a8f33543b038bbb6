/*
 * One step of a stage, carrying a name, its items and its item costs, written and read in that
 * fixed order.
 */
package model.stage;

import model.io.Payload;
import model.io.Record;
import model.item.Item;
import model.item.ItemCost;

/** A step of a stage and its items and costs. */
public class StageStep implements Record {

    private String name = "";
    private Item[] items = new Item[0];
    private ItemCost[] costs = new ItemCost[0];

    public String getName() {
        return name;
    }

    public Item[] getItems() {
        return items;
    }

    public ItemCost[] getCosts() {
        return costs;
    }

    @Override
    public void write(Payload out) {
        out.put(name);
        out.put(items);
        out.put(costs);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        items = in.getArray(Item[]::new, Item::new);
        costs = in.getArray(ItemCost[]::new, ItemCost::new);
    }
}
