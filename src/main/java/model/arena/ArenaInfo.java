/*
 * Serialises a flat record of arena fields in one fixed order, reading its three object arrays
 * through element constructors. Getters hand out the internal arrays themselves, except the battle
 * records, which come back as a fresh list on every call.
 */
package model.arena;

import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;
import model.player.PlayerBrief;

/**
 * The arena state: stage, tips, rank and points, the round, rewards, the battle log and the
 * opponents.
 */
public class ArenaInfo implements Record {

    private byte currentStage;
    /**
     * All arrays start empty, so no getter returns null before the first read.
     */
    private String[] stageTips = new String[0];
    private boolean cleared;
    private int rank;
    private int points;
    private byte remaining;
    private int[] stats = new int[0];
    private byte score;
    private int remainingTime;
    private int roundCount;
    private byte cost;
    private ItemCost[] rewards = new ItemCost[0];
    private BattleRecord[] records = new BattleRecord[0];
    private PlayerBrief[] opponents = new PlayerBrief[0];

    public byte getCurrentStage() {
        return currentStage;
    }

    public String[] getStageTips() {
        return stageTips;
    }

    public boolean isCleared() {
        return cleared;
    }

    public int getRank() {
        return rank;
    }

    public int getPoints() {
        return points;
    }

    public byte getRemaining() {
        return remaining;
    }

    public int[] getStats() {
        return stats;
    }

    public byte getScore() {
        return score;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public byte getCost() {
        return cost;
    }

    public ItemCost[] getRewards() {
        return rewards;
    }

    public PlayerBrief[] getOpponents() {
        return opponents;
    }

    public java.util.ArrayList<BattleRecord> getRecords() {
        // Copies into a new ArrayList on each call, so callers can sort or edit the list without
        // touching the stored records.
        return new java.util.ArrayList<>(java.util.Arrays.asList(records));
    }

    @Override
    public void write(Payload out) {
        // Write and read keep the same order and the same type for each field; reading a byte
        // field as an int would shift every later value.
        out.put(currentStage);
        out.put(stageTips);
        out.put(cleared);
        out.put(rank);
        out.put(points);
        out.put(remaining);
        out.put(stats);
        out.put(score);
        out.put(remainingTime);
        out.put(roundCount);
        out.put(cost);
        out.put(rewards);
        out.put(records);
        out.put(opponents);
    }

    @Override
    public void read(Payload in) {
        currentStage = in.getByte();
        stageTips = in.getStrings();
        cleared = in.getBoolean();
        rank = in.getInt();
        points = in.getInt();
        remaining = in.getByte();
        stats = in.getInts();
        score = in.getByte();
        remainingTime = in.getInt();
        roundCount = in.getInt();
        cost = in.getByte();
        // Each array is rebuilt from the payload with its element constructor, which replaces the
        // old array.
        rewards = in.getArray(ItemCost[]::new, ItemCost::new);
        records = in.getArray(BattleRecord[]::new, BattleRecord::new);
        opponents = in.getArray(PlayerBrief[]::new, PlayerBrief::new);
    }
}
