/*
 * Plain static fields that any code may set; current() always returns the one Match created at
 * class load.
 */
package client.battle;

import model.match.Match;

/** Whether a duel runs, the match it plays and where the map returns to afterwards. */
public final class BattleState {

    public static boolean active;
    public static int returnX, returnY;

    private static final Match match = new Match();

    private BattleState() {
    }

    /** The match being played. */
    public static Match current() {
        return match;
    }
}
