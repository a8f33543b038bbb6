/*
 * Holds the current player's account state and moves it through a Payload with write and read,
 * which must keep the same field order. An int of marks leads each record: bit 1 gates the stats
 * block from level to tokens, and bit 2 gates the entries, roster and team cards. The team,
 * upgrade, option and training fields always travel. updateStats and updateItems only set those
 * bits, so they must run before write for the gated blocks to be sent; on read, a block whose bit
 * is clear keeps its earlier values.
 */
package model.player;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;
import model.item.ItemCost;
import model.unit.Unit;

/**
 * The current player. Stats (mark 1) and heroes and items (mark 2) are sent as partial updates
 * after updateStats()/updateItems().
 */
public class Player implements Record {

    /**
     * Bit 1 and bit 2 decide which optional blocks write emits and read expects; read overwrites
     * the whole value with the one from the stream.
     */
    private int marks;
    private int id;
    private int level;
    private int gold;
    private int score;
    private int points;
    private int timePoints;
    private byte vipLevel;
    private int rank;
    private int time;
    private int coins;
    private int tokens;
    private int teamId;
    private int garrisonId;
    private int teamCount;
    private int memberCount;
    private TeamMember[] teamMembers = new TeamMember[0];
    private Upgrade[] upgrades = new Upgrade[0];
    private short[][] optionCounts = new short[0][];
    private ItemCost[] trainingCosts = new ItemCost[0];
    private byte trainingUnlocks;
    private int state;
    private short actionCode;
    private Entry[] entries = new Entry[0];
    private model.roster.Entry[] roster = new model.roster.Entry[0];
    private Unit[] teamCards = new Unit[0];

    public int getId() {
        return id;
    }

    public int getPlayerId() {
        return getId();
    }

    public int getLevel() {
        return level;
    }

    public int getGold() {
        return gold;
    }

    public int getScore() {
        return score;
    }

    public int getPoints() {
        return points;
    }

    public int getTimePoints() {
        return timePoints;
    }

    public byte getVipLevel() {
        return vipLevel;
    }

    public int getRank() {
        return rank;
    }

    public int getTime() {
        return time;
    }

    public int getCoins() {
        return coins;
    }

    public int getTokens() {
        return tokens;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getGarrisonId() {
        return garrisonId;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public Upgrade[] getUpgrades() {
        return upgrades;
    }

    public short[][] getOptionCounts() {
        return optionCounts;
    }

    public ItemCost[] getTrainingCosts() {
        return trainingCosts;
    }

    public byte getTrainingUnlocks() {
        return trainingUnlocks;
    }

    public int getState() {
        return state;
    }

    public short getActionCode() {
        return actionCode;
    }

    public Entry[] getEntries() {
        return entries;
    }

    public Entry[] getCharacters() {
        return getEntries();
    }

    public model.roster.Entry[] roster() {
        return roster;
    }

    public Unit[] teamCards() {
        return teamCards;
    }

    public int getCharacterCount() {
        return entries.length;
    }

    /** The members of the given team. */
    public TeamMember[] getTeamMembers(int teamId) {
        // Only the player's own team has members here: with teamId 7 stored, asking for 7 returns
        // the stored array and asking for 8 returns a new empty array.
        return teamId == this.teamId ? teamMembers : new TeamMember[0];
    }

    public Entry findEntry(int entryId) {
        // Linear scan that returns the first entry with the id, so with duplicate ids the earlier
        // one wins; it returns null when none matches or the array is empty.
        for (Entry e : entries) {
            if (e.getId() == entryId) {
                return e;
            }
        }
        return null;
    }

    public model.roster.Entry find(int unitId) {
        // Same first-match scan over the roster, keyed by id() rather than getId(); it returns
        // null when no roster entry matches.
        for (model.roster.Entry e : roster) {
            if (e.id() == unitId) {
                return e;
            }
        }
        return null;
    }

    /** Sends the stats with the next write. */
    public void updateStats() {
        // ORing keeps any bit already set, so calling both update methods gives marks 3 and write
        // then sends both blocks.
        marks |= 1;
    }

    /** Sends the heroes and items with the next write. */
    public void updateItems() {
        marks |= 2;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        if ((marks & 1) != 0) {
            out.put(level);
            out.put(gold);
            out.put(score);
            out.put(points);
            out.put(timePoints);
            out.put(vipLevel);
            out.put(rank);
            out.put(time);
            out.put(coins);
            out.put(tokens);
        }
        out.put(teamId);
        out.put(garrisonId);
        out.put(teamCount);
        out.put(memberCount);
        out.put(teamMembers);
        out.put(upgrades);
        // The row count goes as a short ahead of the rows, so it must fit in 16 bits; each row
        // carries its own length through put(short[]).
        out.put((short) optionCounts.length);
        for (short[] row : optionCounts) {
            out.put(row);
        }
        out.put(trainingCosts);
        out.put(trainingUnlocks);
        out.put(state);
        out.put(actionCode);
        if ((marks & 2) != 0) {
            out.put(entries);
            out.put(roster);
            out.put(teamCards);
        }
    }

    @Override
    public void read(Payload in) {
        // Must read in exactly write's order, because one mismatch shifts every later field.
        marks = in.getInt();
        id = in.getInt();
        // With bit 1 clear the stats are absent from the stream and the old values stay.
        if ((marks & 1) != 0) {
            level = in.getInt();
            gold = in.getInt();
            score = in.getInt();
            points = in.getInt();
            timePoints = in.getInt();
            vipLevel = in.getByte();
            rank = in.getInt();
            time = in.getInt();
            coins = in.getInt();
            tokens = in.getInt();
        }
        teamId = in.getInt();
        garrisonId = in.getInt();
        teamCount = in.getInt();
        memberCount = in.getInt();
        teamMembers = in.getArray(TeamMember[]::new, TeamMember::new);
        upgrades = in.getArray(Upgrade[]::new, Upgrade::new);
        optionCounts = new short[in.getShort()][];
        for (int i = 0; i < optionCounts.length; i++) {
            optionCounts[i] = in.getShorts();
        }
        trainingCosts = in.getArray(ItemCost[]::new, ItemCost::new);
        trainingUnlocks = in.getByte();
        state = in.getInt();
        actionCode = in.getShort();
        // Likewise, with bit 2 clear the previous entries, roster and team cards are kept.
        if ((marks & 2) != 0) {
            entries = in.getArray(Entry[]::new, Entry::new);
            roster = in.getArray(model.roster.Entry[]::new, model.roster.Entry::new);
            teamCards = in.getArray(Unit[]::new, Unit::new);
        }
    }
}
