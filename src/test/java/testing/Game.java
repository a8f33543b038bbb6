package testing;

import android.os.Looper;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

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
        Files.write(file, Arrays.asList(replies));
        StandInServer server = new StandInServer(0, file);
        System.setProperty("game.server.port", Integer.toString(server.getPort()));
        return server;
    }

    /** Starts WxUCActivity, with its music tracks known to the media player. */
    public static WxUCActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WxUCActivity activity = Robolectric.buildActivity(WxUCActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
