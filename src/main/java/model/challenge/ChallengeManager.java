/*
 * Keeps one shared challenge status object, created once. Because the field is final, updates go
 * through its read rather than through a new object.
 */
package model.challenge;

/** Holds the challenge state the server last sent. */
public final class ChallengeManager {

    public static final ChallengeManager INSTANCE = new ChallengeManager();

    public final ChallengeStatus status = new ChallengeStatus();

    private ChallengeManager() {
    }
}
