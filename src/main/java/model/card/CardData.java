/*
 * Describes one card of the card grid as the server sends it. There are no marks, so every field
 * is written and read in one fixed order, with short, string and boolean widths that the other
 * side must match.
 */
package model.card;

import model.io.Payload;
import model.io.Record;

/** A card of the card grid: unlocked, enterable, its monsters and bonus text. */
public class CardData implements Record {

    private short id;
    private String name = "";
    private boolean unlocked;
    private short iconId;
    private boolean enterable;
    /**
     * Goes with monsterCounts by index: the name at index i belongs with the count at index i.
     * Each array carries its own length on the wire.
     */
    private String[] monsterNames = new String[0];
    private byte[] monsterCounts = new byte[0];
    private String bonusText = "";

    public short getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public short getIconId() {
        return iconId;
    }

    public boolean canEnter() {
        return enterable;
    }

    public String[] getMonsterNames() {
        return monsterNames;
    }

    public byte[] getMonsterCounts() {
        return monsterCounts;
    }

    public String getBonusText() {
        return bonusText;
    }

    @Override
    public void write(Payload out) {
        out.put(id);
        out.put(name);
        out.put(unlocked);
        out.put(iconId);
        out.put(enterable);
        out.put(monsterNames);
        // Counts go as a short length followed by one signed byte each, so a count held in the
        // byte array reads back exactly as it was stored.
        out.put(monsterCounts);
        out.put(bonusText);
    }

    @Override
    public void read(Payload in) {
        id = in.getShort();
        name = in.getString();
        unlocked = in.getBoolean();
        iconId = in.getShort();
        enterable = in.getBoolean();
        // The names are read before the counts, in the same order write used. Swapping the two
        // reads would shift every later field.
        monsterNames = in.getStrings();
        monsterCounts = in.getBytes();
        bonusText = in.getString();
    }
}
