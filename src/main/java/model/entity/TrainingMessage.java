/*
 * Carries a training request and its reply in one record. Bit 1 of the marks groups the
 * option-mask byte and the owner id int, and either setter or pack sets it. The three stat changes
 * are shorts that always travel after that group, so a request sends them too, as zero unless a
 * read has set them.
 */
package model.entity;

import model.io.Payload;
import model.io.Record;

/** A training request (option mask, owner) and its result (the stat changes). */
public class TrainingMessage implements Record {

    private int marks;
    private byte optionMask;
    private int ownerId;
    private short attackChange;
    private short defenseChange;
    private short speedChange;

    public void setOptionMask(byte optionMask) {
        this.optionMask = optionMask;
        marks |= 1;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
        marks |= 1;
    }

    public short getAttackChange() {
        return attackChange;
    }

    public short getDefenseChange() {
        return defenseChange;
    }

    public short getSpeedChange() {
        return speedChange;
    }

    public void pack() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(optionMask);
            out.put(ownerId);
        }
        out.put(attackChange);
        out.put(defenseChange);
        out.put(speedChange);
    }

    @Override
    public void read(Payload in) {
        // A reply without bit 1 goes straight from the marks to the stat changes, and the earlier
        // mask and owner stay as they were.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            optionMask = in.getByte();
            ownerId = in.getInt();
        }
        attackChange = in.getShort();
        defenseChange = in.getShort();
        speedChange = in.getShort();
    }
}
