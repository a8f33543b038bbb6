/*
 * A snapshot of battle values received as three bytes, three ints and a message string, in that
 * order. Every field has only a getter, so read is the only thing that sets state.
 */
package proto.battle;

import model.io.Payload;
import model.io.Record;

/** The battle state: score, the two sides, health, energy, coins and a message. */
public class BattleData implements Record {

    /**
     * score and both side values are signed bytes, limited to -128 through 127.
     */
    private byte score;
    private byte leftValue;
    private byte rightValue;
    private int health;
    private int energy;
    private int coins;
    /**
     * message starts as an empty string, not null, so callers can use it before the first read.
     */
    private String message = "";

    public byte getScore() {
        return score;
    }

    public byte getLeftValue() {
        return leftValue;
    }

    public byte getRightValue() {
        return rightValue;
    }

    public int getHealth() {
        return health;
    }

    public int getEnergy() {
        return energy;
    }

    public int getCoins() {
        return coins;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public void write(Payload out) {
        out.put(score);
        out.put(leftValue);
        out.put(rightValue);
        out.put(health);
        out.put(energy);
        out.put(coins);
        out.put(message);
    }

    @Override
    public void read(Payload in) {
        score = in.getByte();
        leftValue = in.getByte();
        rightValue = in.getByte();
        health = in.getInt();
        energy = in.getInt();
        coins = in.getInt();
        message = in.getString();
    }
}
