/*
 * Holds a partial update of the game screen. The marks int comes first, and each of its ten bits,
 * 1 through 512, says whether one field follows, always in the same order. The has methods test
 * those bits so a reader applies only the fields that were sent. There are no setters, so write
 * can only resend what read loaded.
 */
package model.bridge;

import model.io.Payload;
import model.io.Record;

/** A partial update of the game screen state. */
public class StatusUpdate implements Record {

    /**
     * For example, marks of 10 set bits 2 and 8, so read takes progress and then score and nothing
     * else.
     */
    private int marks;
    private byte buttonState;
    private int progress;
    private int count;
    private int score;
    private int rate;
    private byte percent;
    private byte bonus;
    private int money;
    /**
     * Both arrays start empty, so on a fresh object a field that was not sent reads as empty
     * rather than null.
     */
    private int[] floatingValues = new int[0];
    private RankEntry[] ranking = new RankEntry[0];

    public byte getButtonState() {
        return buttonState;
    }

    /**
     * A getter whose bit is clear returns the default or a value left from an earlier read, so
     * check the matching has method first.
     */
    public boolean hasButtonState() {
        return (marks & 1) != 0;
    }

    public int getProgress() {
        return progress;
    }

    public boolean hasProgress() {
        return (marks & 2) != 0;
    }

    public int getCount() {
        return count;
    }

    public boolean hasCount() {
        return (marks & 4) != 0;
    }

    public int getScore() {
        return score;
    }

    public boolean hasScore() {
        return (marks & 8) != 0;
    }

    public int getRate() {
        return rate;
    }

    public boolean hasRate() {
        return (marks & 16) != 0;
    }

    public byte getPercent() {
        return percent;
    }

    public boolean hasPercent() {
        return (marks & 32) != 0;
    }

    public byte getBonus() {
        return bonus;
    }

    public boolean hasBonus() {
        return (marks & 64) != 0;
    }

    public int getMoney() {
        return money;
    }

    public boolean hasMoney() {
        return (marks & 128) != 0;
    }

    public int[] getFloatingValues() {
        return floatingValues;
    }

    public boolean hasFloatingValues() {
        return (marks & 256) != 0;
    }

    public RankEntry[] getRanking() {
        return ranking;
    }

    public boolean hasRanking() {
        return (marks & 512) != 0;
    }

    @Override
    public void write(Payload out) {
        // Write checks the same bits in the same order as read, so a record written here reads
        // back field for field.
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(buttonState);
        }
        if ((marks & 2) != 0) {
            out.put(progress);
        }
        if ((marks & 4) != 0) {
            out.put(count);
        }
        if ((marks & 8) != 0) {
            out.put(score);
        }
        if ((marks & 16) != 0) {
            out.put(rate);
        }
        if ((marks & 32) != 0) {
            out.put(percent);
        }
        if ((marks & 64) != 0) {
            out.put(bonus);
        }
        if ((marks & 128) != 0) {
            out.put(money);
        }
        if ((marks & 256) != 0) {
            out.put(floatingValues);
        }
        if ((marks & 512) != 0) {
            out.put(ranking);
        }
    }

    @Override
    public void read(Payload in) {
        // The new marks replace the old bits, while fields whose bit is now clear keep their
        // earlier values.
        marks = in.getInt();
        if ((marks & 1) != 0) {
            buttonState = in.getByte();
        }
        if ((marks & 2) != 0) {
            progress = in.getInt();
        }
        if ((marks & 4) != 0) {
            count = in.getInt();
        }
        if ((marks & 8) != 0) {
            score = in.getInt();
        }
        if ((marks & 16) != 0) {
            rate = in.getInt();
        }
        if ((marks & 32) != 0) {
            percent = in.getByte();
        }
        if ((marks & 64) != 0) {
            bonus = in.getByte();
        }
        if ((marks & 128) != 0) {
            money = in.getInt();
        }
        if ((marks & 256) != 0) {
            floatingValues = in.getInts();
        }
        if ((marks & 512) != 0) {
            // Each ranking row is built with the RankEntry constructor and reads its name, then
            // its rate.
            ranking = in.getArray(RankEntry[]::new, RankEntry::new);
        }
    }
}
