/*
 * Holds one mission record cell: id, name, icon, a long value, action count, repeat flag, required
 * level and cost. They move through a Payload in the same order both ways. It names
 * model.io.Record in full because its own simple name is Record.
 */
package model.record;

import model.io.Payload;

/** A mission record cell. */
public class Record implements model.io.Record {

    private int id;
    private String name = "";
    private int iconId;
    private long value;
    private int actionCount;
    private boolean repeat;
    private int requiredLevel;
    private int cost;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    public long getValue() {
        return value;
    }

    public int getActionCount() {
        return actionCount;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public int getCost() {
        return cost;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(name);
        out.put(iconId);
        out.put(value);
        out.put(actionCount);
        out.put(repeat);
        out.put(requiredLevel);
        out.put(cost);
    }

    @Override
    public void read(Payload in) {
        // Every field must be read in write's order; reading one out of place misaligns everything
        // after it.
        id = in.getInt();
        name = in.getString();
        iconId = in.getInt();
        value = in.getLong();
        actionCount = in.getInt();
        repeat = in.getBoolean();
        requiredLevel = in.getInt();
        cost = in.getInt();
    }
}
