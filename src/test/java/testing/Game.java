package testing;

import android.os.Looper;

import com.wx.uc.WxUCActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** The tests' shared setup: starts the game's activity as Android would. */
public final class Game {

    private Game() {
    }

    /** Starts WxUCActivity, with its music tracks known to the media player. */
    public static WxUCActivity start() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<WxUCActivity> controller = Robolectric.buildActivity(WxUCActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Runs what is due on the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
