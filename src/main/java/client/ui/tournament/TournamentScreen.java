/*
 * A full-screen singleton whose queue and round counters are static and public, shared by all
 * code.
 */
package client.ui.tournament;

import java.util.ArrayList;
import java.util.List;

import engine.widget.Screen;

/** The tournament scene: its queued matches and round count; finish closes it. */
public class TournamentScreen extends Screen {

    public static final TournamentScreen instance = new TournamentScreen();
    /** The matches still to play, oldest first. */
    public static List pendingMatches = new ArrayList();
    public static int roundIndex, roundTotal;

    private TournamentScreen() {
        setFullScreen();
    }

    /** Ends the tournament: no match stays queued and the scene closes. */
    public void finish() {
        // Only the queue is emptied; roundIndex and roundTotal keep their values after finish.
        pendingMatches.clear();
        close();
    }
}
