/*
 * Holds the player's VIP state as received and reads or writes it as eight fields in one fixed
 * order. Every field has only a getter, so read is the only way any of them change.
 */
package model.vip;

import model.io.Payload;
import model.io.Record;

/** The player's VIP state: level, experience toward the next level, the levels' benefits. */
public class VipInfo implements Record {

    private boolean reward;
    /**
     * level, exp and nextExp travel as ints, while nextLevel below is a single signed byte.
     */
    private int level, exp, nextExp;
    private byte nextLevel;
    private boolean maxLevel;
    /**
     * Both descriptions start empty rather than null, so the getters return an empty string before
     * the first read.
     */
    private String levelDesc = "", nextLevelDesc = "";

    public boolean hasReward() {
        return reward;
    }

    public int getLevel() {
        return level;
    }

    public int getExp() {
        return exp;
    }

    public int getNextExp() {
        return nextExp;
    }

    public byte getNextLevel() {
        return nextLevel;
    }

    public boolean isMaxLevel() {
        return maxLevel;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getNextLevelDesc() {
        return nextLevelDesc;
    }

    @Override
    public void write(Payload out) {
        out.put(reward);
        out.put(level);
        out.put(exp);
        out.put(nextExp);
        out.put(nextLevel);
        out.put(maxLevel);
        out.put(levelDesc);
        out.put(nextLevelDesc);
    }

    @Override
    public void read(Payload in) {
        // The reward flag is read first; any change to the write order must be mirrored here.
        reward = in.getBoolean();
        level = in.getInt();
        exp = in.getInt();
        nextExp = in.getInt();
        nextLevel = in.getByte();
        maxLevel = in.getBoolean();
        levelDesc = in.getString();
        nextLevelDesc = in.getString();
    }
}
