/*
 * Carries a partial change of the score stats. An int of bit flags is written first, and each of
 * the seven fields follows only when its bit is set, in order from score (1) to complete (64).
 * read consumes exactly the fields the flags name, so the has methods show which getters hold
 * fresh values. A field whose bit is clear keeps its previous or default value.
 */
package model.score;

import model.io.Payload;
import model.io.Record;

/** A partial update of the score stats. */
public class ScoreUpdate implements Record {

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 map to score, bonus, average, streak, percent, locked and
     * complete. Higher bits are kept but select nothing.
     */
    private int marks;
    private byte score;
    private byte bonus;
    private int average;
    private int streak;
    private byte percent;
    private boolean locked;
    private boolean complete;

    public byte getScore() {
        return score;
    }

    public boolean hasScore() {
        return (marks & 1) != 0;
    }

    public byte getBonus() {
        return bonus;
    }

    public boolean hasBonus() {
        return (marks & 2) != 0;
    }

    public int getAverage() {
        return average;
    }

    public boolean hasAverage() {
        return (marks & 4) != 0;
    }

    public int getStreak() {
        return streak;
    }

    public boolean hasStreak() {
        return (marks & 8) != 0;
    }

    public byte getPercent() {
        return percent;
    }

    public boolean hasPercent() {
        return (marks & 16) != 0;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean hasLocked() {
        return (marks & 32) != 0;
    }

    public boolean getComplete() {
        return complete;
    }

    public boolean hasComplete() {
        return (marks & 64) != 0;
    }

    @Override
    public void write(Payload out) {
        // The flag word must come first because read needs it to know which fields follow. For
        // example, marks 5 writes score then average and nothing else.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(score);
        }
        if ((marks & 2) != 0) {
            out.put(bonus);
        }
        if ((marks & 4) != 0) {
            out.put(average);
        }
        if ((marks & 8) != 0) {
            out.put(streak);
        }
        if ((marks & 16) != 0) {
            out.put(percent);
        }
        if ((marks & 32) != 0) {
            out.put(locked);
        }
        if ((marks & 64) != 0) {
            out.put(complete);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            score = in.getByte();
        }
        if ((marks & 2) != 0) {
            bonus = in.getByte();
        }
        if ((marks & 4) != 0) {
            average = in.getInt();
        }
        if ((marks & 8) != 0) {
            streak = in.getInt();
        }
        if ((marks & 16) != 0) {
            percent = in.getByte();
        }
        if ((marks & 32) != 0) {
            locked = in.getBoolean();
        }
        if ((marks & 64) != 0) {
            complete = in.getBoolean();
        }
    }
}
