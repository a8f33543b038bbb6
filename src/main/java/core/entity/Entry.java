/*
 * Carries one hero or stage entry to and from a Payload in a single fixed field order. Read and
 * write repeat that order exactly, so a change to one must be made in the other. The marks int
 * goes first and decides which of five trailing request fields follow; each of their setters sets
 * the matching bit, and clear resets them all. The nested Training record is written inline after
 * the slot items and is read into the same object each time. Static helpers give display labels
 * for kind, type and rank and format numbers.
 */
package core.entity;

import model.io.Payload;
import model.io.Record;
import model.item.Item;

/**
 * A hero or stage entry (a member of a team or chapter, one of the player's heroes); also sent as a
 * request, its request fields behind marks.
 */
public class Entry implements Record {

    /** Training bonuses of a hero and the levels that unlock them. */
    public static class Training implements Record {

        /**
         * The arrays start empty, so a fresh Training can be written without null checks.
         */
        private short[] bonuses = new short[0];
        private short[] halfBonuses = new short[0];
        /**
         * Indexed as levels[row][cell][byte]; rows and cells may differ in length.
         */
        private byte[][][] levels = new byte[0][][];

        public short[] getBonuses() {
            return bonuses;
        }

        public short[] getHalfBonuses() {
            return halfBonuses;
        }

        public byte[][][] getLevels() {
            return levels;
        }

        @Override
        public void write(Payload out) {
            out.put(bonuses);
            out.put(halfBonuses);
            // Counts are cast to short to match getShort in read. For example, rows holding three
            // and one cells write 2, then 3 and three arrays, then 1 and one array.
            out.put((short) levels.length);
            for (byte[][] row : levels) {
                out.put((short) row.length);
                for (byte[] cells : row) {
                    out.put(cells);
                }
            }
        }

        @Override
        public void read(Payload in) {
            bonuses = in.getShorts();
            halfBonuses = in.getShorts();
            // Each array is sized from the count read just before it, so read must consume exactly
            // what write produced.
            levels = new byte[in.getShort()][][];
            for (int i = 0; i < levels.length; i++) {
                levels[i] = new byte[in.getShort()][];
                for (int j = 0; j < levels[i].length; j++) {
                    levels[i][j] = in.getBytes();
                }
            }
        }
    }

    /**
     * Bit set naming which request fields are present: 1 sourceId, 2 teamId, 4 type, 64 targetId,
     * 268435456 fullTransfer. It is the first value on the wire, and read overwrites it.
     */
    private int marks;
    private int id;
    private int ownerId;
    private String name = "";
    private short level;
    private byte rank;
    private short itemId;
    private int portraitId;
    private int iconId;
    private boolean locked;
    private boolean available;
    private String tooltip = "";
    private int kind;
    private int supportedTypes;
    private short baseAttack;
    private short bonusAttack;
    private short baseDefense;
    private short bonusDefense;
    private short baseSpeed;
    private short bonusSpeed;
    private int strength;
    private int intellect;
    private int currentValue;
    private int maxValue;
    /**
     * As read, this array may hold fewer than six items; getSlotItems pads it.
     */
    private Item[] slotItems = new Item[0];
    /**
     * Kept for the entry's whole life; read fills this same object rather than replacing it.
     */
    private Training training = new Training();
    private byte slot;
    private short value;
    /**
     * sourceId through type are request fields; each is sent or read only when its marks bit is
     * set.
     */
    private int sourceId;
    private int targetId;
    private boolean fullTransfer;
    private int teamId;
    private int type;

    public int getId() {
        return id;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same value as getName.
     */
    public String name() {
        return getName();
    }

    public short getLevel() {
        return level;
    }

    public byte getRank() {
        return rank;
    }

    public short getItemId() {
        return itemId;
    }

    public int getPortraitId() {
        return portraitId;
    }

    public int getIconId() {
        return iconId;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getTooltip() {
        return tooltip;
    }

    public int kindIndex() {
        return kind;
    }

    public int getSupportedTypes() {
        return supportedTypes;
    }

    public short getBaseAttack() {
        return baseAttack;
    }

    public short getBonusAttack() {
        return bonusAttack;
    }

    public short getBaseDefense() {
        return baseDefense;
    }

    public short getBonusDefense() {
        return bonusDefense;
    }

    public short getBaseSpeed() {
        return baseSpeed;
    }

    public short getBonusSpeed() {
        return bonusSpeed;
    }

    public int getStrength() {
        return strength;
    }

    public int getIntellect() {
        return intellect;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /** The six equipment slots; those the data leaves out are empty (null). */
    public Item[] getSlotItems() {
        // copyOf pads with nulls, so a stored array of four gives six with the last two null. An
        // array of six or more is returned as it is, not copied, and a longer array keeps its
        // extra items.
        return slotItems.length >= 6 ? slotItems : java.util.Arrays.copyOf(slotItems, 6);
    }

    public Training getTraining() {
        return training;
    }

    public byte slot() {
        return slot;
    }

    public short value() {
        return value;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
        // Setting any request field also marks it, so write will send it.
        marks |= 1;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
        marks |= 64;
    }

    public void setFullTransfer(boolean fullTransfer) {
        this.fullTransfer = fullTransfer;
        marks |= 268435456;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
        marks |= 2;
    }

    public void setType(int type) {
        this.type = type;
        marks |= 4;
    }

    /** Marks fields to send. */
    public void setFlags(int bits) {
        marks |= bits;
    }

    /**
     * Display labels, indexed from zero.
     */
    public static final String[] kindNames = {"Warrior", "Mage", "Archer", "Healer"};
    public static final String[] typeNames = {"Attack", "Defense", "Speed"};

    public static String rankName(int rank) {
        // A rank of zero or less yields no text; rank 3 yields Rank 3.
        return rank <= 0 ? "" : "Rank " + rank;
    }

    /** A number with thousands separators. */
    public static String formatNumber(int n) {
        // Locale.US fixes the comma separator whatever the device language: 1234567 becomes
        // 1,234,567 and -5000 becomes -5,000.
        return String.format(java.util.Locale.US, "%,d", n);
    }

    /** Clears the request fields and their marks. */
    public void clear() {
        // Hero fields read earlier are kept; only the request part is reset, so the same entry can
        // be reused for a new request.
        marks = 0;
        sourceId = targetId = teamId = type = 0;
        fullTransfer = false;
    }

    /**
     * Display fields are always sent, even for a pure request. The marked request fields follow in
     * the bit order 1, 64, 268435456, 2, 4, not in ascending order, and read uses that same order.
     */
    @Override
    public void write(Payload out) {
        out.put(marks);
        out.put(id);
        out.put(ownerId);
        out.put(name);
        out.put(level);
        out.put(rank);
        out.put(itemId);
        out.put(portraitId);
        out.put(iconId);
        out.put(locked);
        out.put(available);
        out.put(tooltip);
        out.put(kind);
        out.put(supportedTypes);
        out.put(baseAttack);
        out.put(bonusAttack);
        out.put(baseDefense);
        out.put(bonusDefense);
        out.put(baseSpeed);
        out.put(bonusSpeed);
        out.put(strength);
        out.put(intellect);
        out.put(currentValue);
        out.put(maxValue);
        out.put(slotItems);
        training.write(out);
        out.put(slot);
        out.put(value);
        if ((marks & 1) != 0) {
            out.put(sourceId);
        }
        if ((marks & 64) != 0) {
            out.put(targetId);
        }
        if ((marks & 268435456) != 0) {
            out.put(fullTransfer);
        }
        if ((marks & 2) != 0) {
            out.put(teamId);
        }
        if ((marks & 4) != 0) {
            out.put(type);
        }
    }

    @Override
    public void read(Payload in) {
        // marks comes first because it decides which request fields follow at the end.
        marks = in.getInt();
        id = in.getInt();
        ownerId = in.getInt();
        name = in.getString();
        level = in.getShort();
        rank = in.getByte();
        itemId = in.getShort();
        portraitId = in.getInt();
        iconId = in.getInt();
        locked = in.getBoolean();
        available = in.getBoolean();
        tooltip = in.getString();
        kind = in.getInt();
        supportedTypes = in.getInt();
        baseAttack = in.getShort();
        bonusAttack = in.getShort();
        baseDefense = in.getShort();
        bonusDefense = in.getShort();
        baseSpeed = in.getShort();
        bonusSpeed = in.getShort();
        strength = in.getInt();
        intellect = in.getInt();
        currentValue = in.getInt();
        maxValue = in.getInt();
        slotItems = in.getArray(Item[]::new, Item::new);
        // Training sits between the slot items and slot, exactly as in write.
        training.read(in);
        slot = in.getByte();
        value = in.getShort();
        // A field whose bit is clear is not read and keeps whatever value it had before.
        if ((marks & 1) != 0) {
            sourceId = in.getInt();
        }
        if ((marks & 64) != 0) {
            targetId = in.getInt();
        }
        if ((marks & 268435456) != 0) {
            fullTransfer = in.getBoolean();
        }
        if ((marks & 2) != 0) {
            teamId = in.getInt();
        }
        if ((marks & 4) != 0) {
            type = in.getInt();
        }
    }
}
