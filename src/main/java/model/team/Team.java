/*
 * A team's data as received: an id, an array of member entries and seven numeric fields, all read
 * and written in one fixed order. Only the id has a setter, so every other field changes only
 * through read.
 */
package model.team;

import core.entity.Entry;
import model.io.Payload;
import model.io.Record;

/** A team or chapter: members, bonus, capacity, experience, gold, owner, points and level. */
public class Team implements Record {

    private int id;
    /** Null until the team's data has arrived. */
    private Entry[] members;
    private int bonus;
    /**
     * Capacity travels as one signed byte, so it holds -128 to 127, unlike the other numeric
     * fields, which are ints.
     */
    private byte capacity;
    private int exp;
    private int gold;
    private int playerId;
    private int points;
    private int level;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Entry[] getMembers() {
        return members;
    }

    public int getBonus() {
        return bonus;
    }

    public byte getCapacity() {
        return capacity;
    }

    public int getExp() {
        return exp;
    }

    public int getGold() {
        return gold;
    }

    public int getPlayerId() {
        return playerId;
    }

    public int getPoints() {
        return points;
    }

    public int getLevel() {
        return level;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(members);
        out.put(bonus);
        out.put(capacity);
        out.put(exp);
        out.put(gold);
        out.put(playerId);
        out.put(points);
        out.put(level);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        // Entry here is core.entity.Entry, not msg.common.Entry. This read replaces the null
        // members field with the received array.
        members = in.getArray(Entry[]::new, Entry::new);
        bonus = in.getInt();
        capacity = in.getByte();
        exp = in.getInt();
        gold = in.getInt();
        playerId = in.getInt();
        points = in.getInt();
        level = in.getInt();
    }
}
