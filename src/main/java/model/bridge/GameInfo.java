/*
 * Holds the game screen state and serialises it in declaration order, with the name first and the
 * outcome bytes last; read replaces every field. Only fields that have setters can be changed in
 * place, and the name, level, portrait, progress and its maximum change only through read.
 */
package model.bridge;

import model.io.Payload;
import model.io.Record;

/** The state of the game screen: the player, progress, score, money and outcomes. */
public class GameInfo implements Record {

    private String name = "";
    private byte level;
    private int portraitId;
    private int progressMax;
    private int progress;
    /**
     * Percent and bonus are bytes and hold -128 to 127, so passing (byte) 200 to a setter stores
     * -56.
     */
    private byte percent;
    private byte bonus;
    private int score;
    private int count;
    private int money;
    private byte buttonState;
    private int rate;
    /**
     * Empty until read runs, so it is never null before then.
     */
    private byte[] outcomes = new byte[0];

    public String getName() {
        return name;
    }

    public byte getLevel() {
        return level;
    }

    public int getPortraitId() {
        return portraitId;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public int getProgress() {
        return progress;
    }

    public byte getPercent() {
        return percent;
    }

    public void setPercent(byte percent) {
        this.percent = percent;
    }

    public byte getBonus() {
        return bonus;
    }

    public void setBonus(byte bonus) {
        this.bonus = bonus;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public byte getButtonState() {
        return buttonState;
    }

    public void setButtonState(byte buttonState) {
        this.buttonState = buttonState;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public byte[] getOutcomes() {
        // Returns the array itself, so any change to it changes this state.
        return outcomes;
    }

    @Override
    public void write(Payload out) {
        // Each byte field is written as a byte and each int field as an int; read must use the
        // same width for every field, in the same order.
        out.put(name);
        out.put(level);
        out.put(portraitId);
        out.put(progressMax);
        out.put(progress);
        out.put(percent);
        out.put(bonus);
        out.put(score);
        out.put(count);
        out.put(money);
        out.put(buttonState);
        out.put(rate);
        out.put(outcomes);
    }

    @Override
    public void read(Payload in) {
        name = in.getString();
        level = in.getByte();
        portraitId = in.getInt();
        progressMax = in.getInt();
        progress = in.getInt();
        percent = in.getByte();
        bonus = in.getByte();
        score = in.getInt();
        count = in.getInt();
        money = in.getInt();
        buttonState = in.getByte();
        rate = in.getInt();
        outcomes = in.getBytes();
    }
}
