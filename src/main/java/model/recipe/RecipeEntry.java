/*
 * Holds one task row: id, title, status, slot value, description, rewards and time left, sent in
 * that order by both write and read. Each Reward nests an item and a one-byte count.
 * getDescription falls back to the slot value's label when the description is empty.
 */
package model.recipe;

import model.io.Payload;
import model.io.Record;
import model.item.Item;
import model.slot.SlotList.SlotValue;

/** A payment or recipe task row: its title, state, rewards and time left. */
public class RecipeEntry implements Record {

    /** A reward line: an item and how many. */
    public static class Reward implements Record {

        private Item item;
        private byte count;

        public Item getItem() {
            return item;
        }

        public byte getCount() {
            return count;
        }

        @Override
        public void write(Payload out) {
            out.put(item);
            out.put(count);
        }

        @Override
        public void read(Payload in) {
            item = in.get(Item::new);
            count = in.getByte();
        }
    }

    private int id;
    private String title = "";
    private byte status;
    private SlotValue value;
    private String description = "";
    /**
     * rewards and value start without a value, so getRewards returns null and the description
     * fallback is skipped until read or setValue fills them.
     */
    private Reward[] rewards;
    private long timeLeft;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores into title, the field getTitle returns.
     */
    public void setName(String title) {
        this.title = title;
    }

    public byte getStatus() {
        return status;
    }

    public byte getState() {
        return getStatus();
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setValue(SlotValue value) {
        this.value = value;
    }

    /** The description; a slot row, which has none, shows its value's label. */
    public String getDescription() {
        // Example: description "" with a value set returns value.getLabel(); "Daily" returns
        // "Daily" either way; "" with no value returns "".
        return description.isEmpty() && value != null ? value.getLabel() : description;
    }

    public Reward[] getRewards() {
        return rewards;
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(title);
        out.put(status);
        out.put(value);
        out.put(description);
        out.put(rewards);
        out.put(timeLeft);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        title = in.getString();
        status = in.getByte();
        value = in.get(SlotValue::new);
        description = in.getString();
        rewards = in.getArray(Reward[]::new, Reward::new);
        timeLeft = in.getLong();
    }
}
