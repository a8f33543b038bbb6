/*
 * Shared harness for the Robolectric tests. server writes the reply lines to a temp file, starts
 * StandInServer on it and sets the port property the game connects to, so it must run before
 * start. start builds WxUCActivity with a media info provider so music playback has tracks. The
 * rest drives the UI through the main looper: texts and find walk the shown screens, tap and drag
 * send MotionEvents to the StageView, and idle and waitFor run queued main-thread work.
 */
package testing;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.game.app.StageView;
import com.game.duel.GameView;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tests' shared setup: the stand-in server and the game's activity, started as Android would. */
public final class Game {

    private Game() {
    }

    /** Starts a stand-in server with these reply lines, and points the game's connection at it. */
    public static StandInServer server(String... replies) throws IOException {
        Path file = Files.createTempFile("replies", ".txt");
        // One reply rule per line, in the order given.
        Files.write(file, Arrays.asList(replies));
        // Port 0 lets the server pick a free port; getPort then returns the one in use.
        StandInServer server = new StandInServer(0, file);
        // The game is pointed at the server only through this property, so server has to run
        // before start.
        System.setProperty("game.server.port", Integer.toString(server.getPort()));
        return server;
    }

    /** Starts WxUCActivity, with its music tracks known to the media player. */
    public static WxUCActivity start() {
        // Every data source gets a one-second track, so any music file the game asks for can play.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            ShadowMediaPlayer.MediaInfo track = new ShadowMediaPlayer.MediaInfo(1000, 0);
            // A looping track restarts in the shadow's completion event, which schedules the next
            // loop; the shadow schedules it again after the event. Dropping the first leaves one a
            // loop, where the events would double each loop until the main thread stalls.
            track.scheduleEventAtOffset(1000,
                    (player, shadow) -> shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT));
            return track;
        });
        // setup runs the activity through create, start and resume; idle then runs what those
        // steps posted.
        WxUCActivity activity = Robolectric.buildActivity(WxUCActivity.class).setup().get();
        idle();
        return activity;
    }

    /** The game data on entering (4101): no items, and a city with one hero, as the HUD's VIP panel reads it. */
    public static final String CITY = "8194 -> 4101 short:0 short:1 str:Lancer int:0 int:100 int:10 int:4"
            + " int:0 int:0 byte:0 int:0 int:0 int:0 str:\"\" int:0 int:0 int:0";

    /** From the role list the sign-in opens, enters the game with the chosen role and closes the notice over it. */
    public static void enter(WxUCActivity activity) {
        // The role list appears only after the sign-in replies are handled, so the code waits for
        // Go instead of tapping it at once.
        waitFor(() -> find("Go") != null);
        tap(activity.getStage(), "Go");
        waitFor(() -> GameView.INSTANCE.isOpen());
        // Several notices may be stacked, so Close is tapped until none is found; each tap idles
        // before the next search.
        while (find("Close") != null) {
            tap(activity.getStage(), "Close");
        }
    }

    /** The texts on screen: window titles and visible labels, bottom window first. */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Screens come bottom first, and each screen's title is listed before its widgets.
        for (Screen screen : Screen.shown()) {
            if (screen.getTitle() != null) {
                texts.add(screen.getTitle());
            }
            collect(screen, texts);
        }
        return texts;
    }

    private static void collect(ImageView widget, List<String> texts) {
        // A hidden widget hides its whole subtree, so a hidden panel adds nothing.
        if (!widget.isVisible()) {
            return;
        }
        // Empty labels are left out and never appear in texts.
        if (widget instanceof Label && !((Label) widget).getText().isEmpty()) {
            texts.add(((Label) widget).getText());
        }
        if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                collect(child, texts);
            }
        }
    }

    /** The topmost visible label showing this text, or null. */
    public static Label find(String text) {
        List<Screen> shown = Screen.shown();
        // The search starts from the last shown screen, the top one, so a covering window wins
        // over one beneath it.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Label found = find(shown.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Label find(ImageView widget, String text) {
        if (!widget.isVisible()) {
            return null;
        }
        if (widget instanceof Panel) {
            List<ImageView> children = ((Panel) widget).getChildren();
            // Children are searched last to first, and before the panel itself. Of two visible
            // labels with the same text in one panel, the one added last is returned.
            for (int i = children.size() - 1; i >= 0; i--) {
                Label found = find(children.get(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only an exact match counts here; Play.shows does the substring check.
        return widget instanceof Label && ((Label) widget).getText().equals(text) ? (Label) widget : null;
    }

    /** Taps the middle of the label showing this text, through the game's view. */
    public static void tap(StageView stage, String text) {
        Label label = find(text);
        // The failure message lists every text on screen, to show what was there instead.
        assertTrue("no '" + text + "' on screen: " + texts(), label != null);
        tap(stage, label);
    }

    /** Taps the middle of a widget, as laid out now, through the game's view. */
    public static void tap(StageView stage, ImageView widget) {
        // Layout runs first, so the centre comes from the widget's current bounds.
        Screen.layoutAll();
        tap(stage, widget.getBounds().centerX(), widget.getBounds().centerY());
    }

    /** A finger down and up at this point of the game's view. */
    public static void tap(StageView stage, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // The up event is stamped 50 ms after the down, and both events share one point.
        stage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        stage.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger down at (x1, y1), moved in ten steps to (x2, y2), and up there. */
    public static void drag(StageView stage, int x1, int y1, int x2, int y2) {
        long now = SystemClock.uptimeMillis();
        stage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Ten moves go out at 20 ms steps, and move i lands i tenths of the way using integer
        // division. For example, from x 0 to 95, step 3 gives 0 + 95*3/10 = 28. The tenth move
        // lands exactly on (x2, y2).
        for (int i = 1; i <= 10; i++) {
            stage.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        // The up event comes at 250 ms, 50 ms after the last move at 200.
        stage.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        // Runs only the tasks already due on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for fifteen seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        // 750 rounds of 20 ms sleep give the fifteen seconds. The sleep is real time, so work done
        // off the main thread can arrive, and idle then runs what that work posted.
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling; the loop does not end early on
                // interruption.
                Thread.currentThread().interrupt();
            }
            idle();
        }
        // The condition is checked once more after the loop, so a condition that turns true in the
        // last idle still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
