/*
 * Describes one team slot: two ids, a level text, a required level, a description, a lock flag and
 * an item cost. The lock flag is the only field that changes after reading, through lock and
 * unlock; everything else comes from read. write puts the fields back in the same order, so a slot
 * can be sent after its flag changes.
 */
package model.team;

import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;

/** A team slot; sent back locked or unlocked. */
public class TeamSlot implements Record {

    private int id;
    private int slotId;
    private String level = "";
    private int requiredLevel;
    private String description = "";
    private boolean locked;
    /**
     * cost has no initializer and stays null until read fills it.
     */
    private ItemCost cost;

    public int id() {
        return id;
    }

    public int slotId() {
        return slotId;
    }

    public String level() {
        return level;
    }

    public int requiredLevel() {
        return requiredLevel;
    }

    public String description() {
        return description;
    }

    public boolean isLocked() {
        return locked;
    }

    public ItemCost cost() {
        return cost;
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(slotId);
        out.put(level);
        out.put(requiredLevel);
        out.put(description);
        out.put(locked);
        out.put(cost);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        slotId = in.getInt();
        level = in.getString();
        requiredLevel = in.getInt();
        description = in.getString();
        locked = in.getBoolean();
        cost = in.get(ItemCost::new);
    }
}
