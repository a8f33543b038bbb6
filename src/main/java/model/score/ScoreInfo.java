/*
 * Holds the full score screen stats as fixed fields written and read in one order: score, bonus,
 * average, streak, percent, locked, complete, progress, claimed. Unlike ScoreUpdate, every field
 * is always sent, so there is no flag word. Any change of order or type in write must be matched
 * in read. progress and claimed have no setters, so only read changes them.
 */
package model.score;

import model.io.Payload;
import model.io.Record;

/** The score screen stats. */
public class ScoreInfo implements Record {

    /**
     * score, bonus and percent are held as bytes, so their range is -128 to 127.
     */
    private byte score;
    private byte bonus;
    private int average;
    private int streak;
    private byte percent;
    private boolean locked;
    private boolean complete;
    private int progress;
    private boolean claimed;

    public byte getScore() {
        return score;
    }

    public void setScore(byte score) {
        this.score = score;
    }

    public byte getBonus() {
        return bonus;
    }

    public void setBonus(byte bonus) {
        this.bonus = bonus;
    }

    public int getAverage() {
        return average;
    }

    public void setAverage(int average) {
        this.average = average;
    }

    public int getStreak() {
        return streak;
    }

    public void setStreak(int streak) {
        this.streak = streak;
    }

    public byte getPercent() {
        return percent;
    }

    public void setPercent(byte percent) {
        this.percent = percent;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isClaimed() {
        return claimed;
    }

    @Override
    public void write(Payload out) {
        out.put(score);
        out.put(bonus);
        out.put(average);
        out.put(streak);
        out.put(percent);
        out.put(locked);
        out.put(complete);
        out.put(progress);
        out.put(claimed);
    }

    @Override
    public void read(Payload in) {
        score = in.getByte();
        bonus = in.getByte();
        average = in.getInt();
        streak = in.getInt();
        percent = in.getByte();
        locked = in.getBoolean();
        complete = in.getBoolean();
        progress = in.getInt();
        claimed = in.getBoolean();
    }
}
