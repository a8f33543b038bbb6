/*
 * Holds the city summary from a reply: a list of heroes, then VIP, reputation, level, group and
 * count figures. There are no marks, so write and read follow one fixed order. The heroes go as a
 * short count followed by each hero's fields, all before the scalar fields.
 */
package model.city;

import model.io.Payload;
import model.io.Record;

/** The city: its heroes, upgrade values, VIP level, reputation, group and counts. */
public class City implements Record {

    /**
     * Entry here is the city package's own Entry, the one with power and capacity, not the card or
     * hero kind.
     */
    private Entry[] heroes = new Entry[0];
    private int upgradeValue;
    private int downgradeValue;
    private byte vipLevel;
    private int reputation;
    private int level;
    private int groupId;
    private String groupName = "";
    private int count;
    private int total;
    private int score;

    public Entry[] getHeroes() {
        return heroes;
    }

    public int getUpgradeValue() {
        return upgradeValue;
    }

    public int getDowngradeValue() {
        return downgradeValue;
    }

    public byte getVipLevel() {
        return vipLevel;
    }

    public int getReputation() {
        return reputation;
    }

    public int getLevel() {
        return level;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getCount() {
        return count;
    }

    public int getTotal() {
        return total;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void write(Payload out) {
        out.put(heroes);
        out.put(upgradeValue);
        out.put(downgradeValue);
        out.put(vipLevel);
        out.put(reputation);
        out.put(level);
        out.put(groupId);
        out.put(groupName);
        out.put(count);
        out.put(total);
        out.put(score);
    }

    @Override
    public void read(Payload in) {
        heroes = in.getArray(Entry[]::new, Entry::new);
        upgradeValue = in.getInt();
        downgradeValue = in.getInt();
        // The only byte among the scalars. Reading it with any other width would shift every field
        // after it.
        vipLevel = in.getByte();
        reputation = in.getInt();
        level = in.getInt();
        groupId = in.getInt();
        groupName = in.getString();
        count = in.getInt();
        total = in.getInt();
        score = in.getInt();
    }
}
