/*
 * Holds the challenge figures in one fixed order: attempts left as a byte, then the reward count
 * and score as ints. There are no marks, so every field always travels.
 */
package model.challenge;

import model.io.Payload;
import model.io.Record;

/** The challenge state: attempts left, rewards and score. */
public class ChallengeStatus implements Record {

    private byte attemptsLeft;
    private int rewardCount;
    private int score;

    public byte getAttemptsLeft() {
        return attemptsLeft;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void write(Payload out) {
        out.put(attemptsLeft);
        out.put(rewardCount);
        out.put(score);
    }

    @Override
    public void read(Payload in) {
        // This is the only one-byte field, and it must be read before the two ints.
        attemptsLeft = in.getByte();
        rewardCount = in.getInt();
        score = in.getInt();
    }
}
