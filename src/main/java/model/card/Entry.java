/*
 * Carries a duel fighter's displayed stats, with every field written and read in one fixed order
 * and no marks. The mixed widths are part of that order: portrait and attack are ints, level is a
 * byte, and the rest are shorts. A type change here must be matched on the other side.
 */
package model.card;

import model.io.Payload;
import model.io.Record;

/** A duel fighter card: portrait, name, hit points, level and stats. */
public class Entry implements Record {

    private int portraitId;
    private String name = "";
    private short hp;
    private byte level;
    private int attack;
    private short defense;
    private short bonusDefense;
    private short speed;
    private short bonusSpeed;
    private short bonusTotal;
    private short total;

    public int getPortraitId() {
        return portraitId;
    }

    public String getName() {
        return name;
    }

    public short getHp() {
        return hp;
    }

    public byte getLevel() {
        return level;
    }

    public int getAttack() {
        return attack;
    }

    public short getDefense() {
        return defense;
    }

    public short getBonusDefense() {
        return bonusDefense;
    }

    public short getSpeed() {
        return speed;
    }

    public short getBonusSpeed() {
        return bonusSpeed;
    }

    public short getBonusTotal() {
        return bonusTotal;
    }

    public short getTotal() {
        return total;
    }

    /**
     * Builds the level label by prefixing the number, so 5 gives "Lv.5". It takes an int, so a
     * byte level is widened before it is used.
     */
    public static String formatLevel(int level) {
        return "Lv." + level;
    }

    @Override
    public void write(Payload out) {
        out.put(portraitId);
        out.put(name);
        out.put(hp);
        out.put(level);
        out.put(attack);
        out.put(defense);
        out.put(bonusDefense);
        out.put(speed);
        out.put(bonusSpeed);
        out.put(bonusTotal);
        out.put(total);
    }

    @Override
    public void read(Payload in) {
        portraitId = in.getInt();
        name = in.getString();
        hp = in.getShort();
        level = in.getByte();
        // Attack is read as an int while defense and both speeds are shorts. Reading any of them
        // with a different width would shift every field after it.
        attack = in.getInt();
        defense = in.getShort();
        bonusDefense = in.getShort();
        speed = in.getShort();
        bonusSpeed = in.getShort();
        bonusTotal = in.getShort();
        // The total is the last field. No value is computed here; both totals are taken exactly as
        // sent.
        total = in.getShort();
    }
}
