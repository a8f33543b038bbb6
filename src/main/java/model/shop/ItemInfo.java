/*
 * Describes a shop item with nine optional parts chosen by an int of bit flags written first. Each
 * bit, from 1 for cooldown up to 256 for skills, guards one field. write and read walk the bits in
 * the same ascending order, which keeps the stream aligned. The has methods let a reader tell a
 * missing value from a real zero or an empty string. Stats and skills share the StatBonus type and
 * differ only by their bit and position.
 */
package model.shop;

import model.io.Payload;
import model.io.Record;
import model.item.ItemInstance;
import model.stat.StatBonus;

/** Shop item details: cooldown, hit points, mana, attack, icon, name, level, stats and skills. */
public class ItemInfo implements Record {

    /**
     * Bit map: 1 cooldown, 2 hp, 4 mp, 8 attack, 16 icon, 32 name, 64 level, 128 stats, 256
     * skills. With marks 160, only name and then stats follow the flag word.
     */
    private int marks;
    private int cooldown;
    private int hp;
    private int mp;
    private int attack;
    /**
     * Left untouched when bit 16 is clear, so on a fresh instance it stays null; check hasIcon
     * before using getIcon.
     */
    private ItemInstance icon;
    private String name = "";
    private byte level;
    private StatBonus[] stats = new StatBonus[0];
    private StatBonus[] skills = new StatBonus[0];

    public int getCooldown() {
        return cooldown;
    }

    public boolean hasCooldown() {
        return (marks & 1) != 0;
    }

    public int getHp() {
        return hp;
    }

    public boolean hasHp() {
        return (marks & 2) != 0;
    }

    public int getMp() {
        return mp;
    }

    public boolean hasMp() {
        return (marks & 4) != 0;
    }

    public int getAttack() {
        return attack;
    }

    public boolean hasAttack() {
        return (marks & 8) != 0;
    }

    public ItemInstance getIcon() {
        return icon;
    }

    public boolean hasIcon() {
        return (marks & 16) != 0;
    }

    public String getName() {
        return name;
    }

    public boolean hasName() {
        return (marks & 32) != 0;
    }

    public byte getLevel() {
        return level;
    }

    public boolean hasLevel() {
        return (marks & 64) != 0;
    }

    public StatBonus[] getStats() {
        return stats;
    }

    public boolean hasStats() {
        return (marks & 128) != 0;
    }

    public StatBonus[] getSkills() {
        return skills;
    }

    public boolean hasSkills() {
        return (marks & 256) != 0;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(cooldown);
        }
        if ((marks & 2) != 0) {
            out.put(hp);
        }
        if ((marks & 4) != 0) {
            out.put(mp);
        }
        if ((marks & 8) != 0) {
            out.put(attack);
        }
        if ((marks & 16) != 0) {
            out.put(icon);
        }
        if ((marks & 32) != 0) {
            out.put(name);
        }
        if ((marks & 64) != 0) {
            out.put(level);
        }
        if ((marks & 128) != 0) {
            out.put(stats);
        }
        if ((marks & 256) != 0) {
            out.put(skills);
        }
    }

    @Override
    public void read(Payload in) {
        // Fields whose bit is clear are not reset, so reading into a reused instance keeps their
        // earlier values.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            cooldown = in.getInt();
        }
        if ((marks & 2) != 0) {
            hp = in.getInt();
        }
        if ((marks & 4) != 0) {
            mp = in.getInt();
        }
        if ((marks & 8) != 0) {
            attack = in.getInt();
        }
        if ((marks & 16) != 0) {
            icon = in.get(ItemInstance::new);
        }
        if ((marks & 32) != 0) {
            name = in.getString();
        }
        if ((marks & 64) != 0) {
            level = in.getByte();
        }
        if ((marks & 128) != 0) {
            stats = in.getArray(StatBonus[]::new, StatBonus::new);
        }
        if ((marks & 256) != 0) {
            skills = in.getArray(StatBonus[]::new, StatBonus::new);
        }
    }
}
