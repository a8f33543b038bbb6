/*
 * Holds one upgrade's id, name, level, required level, cost, icon and description. It moves all of
 * them except the description through a Payload, in the same order both ways. clearState zeroes
 * the level, requirement and cost so the setters can fill a new choice before write.
 */
package model.player;

import model.io.Payload;
import model.io.Record;

/** An upgrade the player can buy; written back with the chosen level. */
public class Upgrade implements Record {

    private byte id;
    private String name = "";
    private byte level;
    private int requiredLevel;
    private int cost;
    private int iconId;
    private String description = "";

    public byte getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public byte getLevel() {
        return level;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public void setRequiredLevel(int requiredLevel) {
        this.requiredLevel = requiredLevel;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getIconId() {
        return iconId;
    }

    public String getDescription() {
        return description;
    }

    /** Drops the description, which is not sent back. */
    public void clearCache() {
        description = "";
    }

    /** Resets the level, requirement and cost before a new choice. */
    public void clearState() {
        level = 0;
        requiredLevel = cost = 0;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(name);
        out.put(level);
        out.put(requiredLevel);
        out.put(cost);
        out.put(iconId);
    }

    @Override
    public void read(Payload in) {
        // id and level are single signed bytes, so they range from -128 to 127, while
        // requiredLevel, cost and iconId are ints.
        id = in.getByte();
        name = in.getString();
        level = in.getByte();
        requiredLevel = in.getInt();
        cost = in.getInt();
        iconId = in.getInt();
    }
}
