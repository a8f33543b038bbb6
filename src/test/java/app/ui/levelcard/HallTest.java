/*
 * Drives the tournament hall end to end against a scripted server. server() puts the sign-in and
 * enter replies ahead of each test's own lines, and enterHall() walks the UI from start to the
 * open hall. The test then checks the ranking, plays a challenge in the duel overlay and leaves.
 * The helpers are static so the other hall tests reuse the same script and the same path in.
 */
package app.ui.levelcard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.menu.RoleListScreen;
import com.game.app.ResourceIds;
import com.game.app.StageView;
import com.game.duel.DuelOverlayTest;
import com.game.duel.DuelPanel;
import com.wx.uc.WxUCActivity;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The game view's tournament button opens the hall, filled from 17409; a ranking name
 * challenges (17410), and the match of the reply plays in the duel overlay, back to the hall;
 * leave sends 17413 and the hall shows closed.
 */
@RunWith(RobolectricTestRunner.class)
public class HallTest {

    /** The hall: three role lines, a ranking of two, the title, status 1 (open). */
    static final String HALL = "17408 -> 17409 int:99 short:3 str:\"Falcon 3 wins\" str:\"Mist 2 wins\" str:\"Lancer 1 win\""
            + " short:2 int:0 int:501 str:Lancer int:12 int:900 int:1 long:1500 int:3 int:1"
            + " int:0 int:502 str:Mist int:7 int:600 int:2 long:1200 int:2 int:2 byte:1 str:\"Spring Cup\"";

    /** Starts a stand-in with the sign-in and enter replies plus these, and the game in it. */
    static StandInServer server(String... replies) throws IOException {
        // Each line reads request opcode, arrow, then reply opcode and typed fields; the 4100 line
        // brings the role Lancer at level 12 that enterHall taps by its row label.
        List<String> all = new ArrayList<>(Arrays.asList("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195"));
        // Appended after the shared lines, so the sign-in and enter replies always come ahead of
        // the test's own.
        all.addAll(Arrays.asList(replies));
        return Game.server(all.toArray(new String[0]));
    }

    /** Signs in, enters the game with the role and opens the hall from the game view's button. */
    static StageView enterHall() {
        WxUCActivity activity = Game.start();
        StageView stage = activity.getStage();
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());
        // The row label joins the name and level from the 4100 reply (str:Lancer, short:12), with
        // two spaces between them.
        Game.tap(stage, "Lancer  Level 12");
        Game.enter(activity);
        Game.tap(stage, activity.getString(ResourceIds.TITLE_PREFIX));
        // The wait ends once ParentScreen holds a state, the point from which the tests start
        // reading the hall's texts.
        Game.waitFor(() -> ParentScreen.INSTANCE.state != null);
        return stage;
    }

    /** Runs the main thread until no reply is awaited any more (the waiting mask has gone). */
    static void replied() {
        // The mask is a plain Screen instance, so an exact class comparison matches only it;
        // instanceof would also match every Screen subclass and the wait would never end while any
        // window is shown.
        Game.waitFor(() -> Screen.shown().stream().noneMatch(s -> s.getClass() == Screen.class));
    }

    /** Taps the middle of a widget. */
    static void tap(StageView stage, ImageView widget) {
        Game.tap(stage, widget);
    }

    @Test
    public void theHallShowsTheTournamentAndLeavingSendsTheRequest() throws Exception {
        StandInServer server = server(HALL, "17410 -> 17411 int:1 bool:true bool:true int:3 str:Lancer short:250 byte:12 int:60"
                + " short:30 short:2 short:20 short:1 short:5 short:150 bool:true int:4 str:Mist short:210 byte:7 int:50"
                + " short:25 short:3 short:22 short:2 short:4 short:120 int:0", "17413 -> 17414 int:32 byte:0");
        StageView stage = enterHall();

        List<String> texts = Game.texts();
        // Checked after enterHall returns, because the hall is only filled by the reply to this
        // request.
        assertTrue(server.getReceived().contains((short) 17408));
        assertTrue(texts.contains("Tournament: Spring Cup"));
        assertTrue(texts.containsAll(Arrays.asList("First place", "Falcon 3 wins", "Mist 2 wins", "Lancer 1 win")));
        // Rank, name and score of both ranking rows in HALL: int:1, Lancer, long:1500, then int:2,
        // Mist, long:1200.
        assertTrue(texts.containsAll(Arrays.asList("1", "Lancer", "1500", "2", "Mist", "1200")));
        assertTrue(ParentScreen.INSTANCE.startButton.isEnabled());

        // The 17411 reply carries both fighters, Lancer with short:250 and Mist with short:210,
        // which the overlay later shows as HP texts.
        Game.tap(stage, "Mist");
        Game.waitFor(() -> DuelPanel.instance.isOpen());
        assertTrue(server.getReceived().contains((short) 17410));
        // Advances the overlay by a fixed number of frames rather than waiting on a condition, so
        // the HP check depends on this count being enough.
        DuelOverlayTest.frames(25);
        assertTrue(Game.texts().containsAll(Arrays.asList("HP 250", "HP 210")));
        assertFalse(ParentScreen.INSTANCE.isVisible());
        // A tap on the stage ends the duel; the 12 frames after it let the overlay close and the
        // hall come back.
        Game.tap(stage, 400, 300);
        DuelOverlayTest.frames(12);
        assertFalse(DuelPanel.instance.isOpen());
        assertTrue(ParentScreen.INSTANCE.isVisible());

        Game.tap(stage, "Leave");
        // The start button turning off shows that the 17414 reply, whose status byte is 0, has
        // been applied.
        Game.waitFor(() -> !ParentScreen.INSTANCE.startButton.isEnabled());
        assertTrue(server.getReceived().contains((short) 17413));
        assertTrue(Game.texts().contains("Status closed"));

        // The hall is closed by a point on the stage rather than by a labelled control.
        Game.tap(stage, 776, 24);
        assertFalse(ParentScreen.INSTANCE.isOpen());
    }
}
