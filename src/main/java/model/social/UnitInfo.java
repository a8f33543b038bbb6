/*
 * Holds one garrison member as seven fixed fields: id, name, level, rank, online, contribution and
 * role. They are always written and read in that order, with no flag word. Only rank has a setter,
 * so a member read from a reply can have its rank changed and be written back with every other
 * field as read.
 */
package model.social;

import model.io.Payload;
import model.io.Record;

/** A garrison member. */
public class UnitInfo implements Record {

    private int id;
    private String name = "";
    private byte level;
    private byte rank;
    private boolean online;
    private int contribution;
    private byte role;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public byte getLevel() {
        return level;
    }

    public byte getRank() {
        return rank;
    }

    public void setRank(byte rank) {
        this.rank = rank;
    }

    public boolean isOnline() {
        return online;
    }

    public int getContribution() {
        return contribution;
    }

    public byte getRole() {
        return role;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(name);
        out.put(level);
        out.put(rank);
        out.put(online);
        out.put(contribution);
        out.put(role);
    }

    @Override
    public void read(Payload in) {
        id = in.getInt();
        name = in.getString();
        level = in.getByte();
        rank = in.getByte();
        online = in.getBoolean();
        contribution = in.getInt();
        role = in.getByte();
    }
}
