/*
 * Holds the level block of an item: five ints followed by two pairs of arrays, one of attribute
 * types and one of attribute values. Write and read handle them in one shared order. Item writes
 * this block inline after its link text.
 */
package model.item;

import model.io.Payload;
import model.io.Record;

/** An item level and what it requires, with its attributes. */
public class LevelNumber implements Record {

    private int level;
    private int requiredLevel;
    private int typeMask;
    private int flags;
    private int requirement;
    /**
     * Each type array and its value array are read separately, so their lengths are not checked
     * against each other here.
     */
    private byte[] attributeTypes = new byte[0];
    private int[] attributeValues = new int[0];
    private byte[] bonusAttributeTypes = new byte[0];
    private int[] bonusAttributeValues = new int[0];

    public int getLevel() {
        return level;
    }

    public int getRequiredLevel() {
        return requiredLevel;
    }

    public int getTypeMask() {
        return typeMask;
    }

    public int getFlags() {
        return flags;
    }

    public int getRequirement() {
        return requirement;
    }

    public byte[] getAttributeTypes() {
        return attributeTypes;
    }

    public int[] getAttributeValues() {
        return attributeValues;
    }

    public byte[] getBonusAttributeTypes() {
        return bonusAttributeTypes;
    }

    public int[] getBonusAttributeValues() {
        return bonusAttributeValues;
    }

    @Override
    public void write(Payload out) {
        // Order: level, requiredLevel, typeMask, flags, requirement, then base types and values,
        // then bonus types and values.
        out.put(level);
        out.put(requiredLevel);
        out.put(typeMask);
        out.put(flags);
        out.put(requirement);
        out.put(attributeTypes);
        out.put(attributeValues);
        out.put(bonusAttributeTypes);
        out.put(bonusAttributeValues);
    }

    @Override
    public void read(Payload in) {
        level = in.getInt();
        requiredLevel = in.getInt();
        typeMask = in.getInt();
        flags = in.getInt();
        requirement = in.getInt();
        attributeTypes = in.getBytes();
        attributeValues = in.getInts();
        bonusAttributeTypes = in.getBytes();
        bonusAttributeValues = in.getInts();
    }
}
