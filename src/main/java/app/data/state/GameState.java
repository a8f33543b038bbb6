/*
 * Pairs the session's player, fetched on each call, with a single team object that OwnTeamListener
 * fills in place when the player's own team arrives.
 */
package app.data.state;

import app.data.session.Session;
import model.player.Player;
import model.team.Team;

/** The current player and team. */
public class GameState {

    public static final GameState INSTANCE = new GameState();

    private GameState() {
    }

    public Player getPlayer() {
        return Session.INSTANCE.getPlayer();
    }

    private final Team team = new Team();

    /** The current team: always the same object, so screens can compare it. */
    public Team getTeam() {
        return team;
    }
}
