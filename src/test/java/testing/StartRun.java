package testing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.game.app.StageView;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README start: runs the real game with the stand-in server, from a steps file (tap X Y,
 * tap "TEXT" (the topmost widget showing it), drag X1 Y1 X2 Y2, text "...", back, wait MS; # for
 * comments), and after the start and after
 * each step writes a picture of the game's view and the texts on screen into target/start/. It
 * holds no game logic and is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private WxUCActivity activity;
    private int shot;

    @Test
    public void run() throws Exception {
        // Each path can be overridden with -Dsteps or -Dreplies, and each is resolved against the
        // working directory.
        Path steps = Path.of(System.getProperty("steps", "start/steps.txt"));
        Path replies = Path.of(System.getProperty("replies", "start/replies.txt"));
        Path out = Path.of("target/start");
        Files.createDirectories(out);
        // Removes the shots of an earlier run, so a shorter run does not leave stale
        // higher-numbered files next to the new ones.
        for (File old : out.toFile().listFiles()) {
            Files.delete(old.toPath());
        }
        // Port 0 lets the system pick a free port, and the try block closes the listening socket
        // after the last step.
        try (StandInServer server = new StandInServer(0, replies)) {
            System.setProperty("game.server.port", Integer.toString(server.getPort()));
            activity = Game.start();
            settle(300);
            record(out, "start");
            // Blank and # lines are skipped before any shot is taken, so they use no number: start
            // is 01 and the first real step is 02.
            for (String line : Files.readAllLines(steps, StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                step(line);
                record(out, line);
            }
        }
    }

    private void step(String line) {
        String[] words = line.split("\\s+");
        StageView stage = activity.getStage();
        switch (words[0]) {
            case "tap":
                // A quoted argument means tap by text, taken from the raw line so inner spaces
                // survive. For tap "Start game", substring(3) drops "tap", and trimming and
                // stripping the outer quotes leave Start game.
                if (words[1].startsWith("\"")) {
                    Game.tap(stage, line.substring(3).trim().replaceAll("^\"|\"$", ""));
                } else {
                    Game.tap(stage, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                }
                break;
            case "drag":
                Game.drag(stage, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]),
                        Integer.parseInt(words[4]));
                break;
            case "text":
                String text = line.substring(4).trim().replaceAll("^\"|\"$", "");
                // This constructor builds a single ACTION_MULTIPLE event with KEYCODE_UNKNOWN that
                // carries the whole string, not one key event per character.
                activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), text,
                        KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
                break;
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                // The shared 200 ms below still follows, so wait 1000 advances 1200 ms in all.
                settle(Integer.parseInt(words[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        // Every step gets four 50 ms slices afterwards, so its effects and any server replies can
        // show up before record() draws.
        settle(200);
    }

    /** Lets replies arrive and the main thread's clock run for the given time, a frame drawn each 50 ms. */
    private void settle(int ms) {
        StageView stage = activity.getStage();
        // The bitmap is a scratch frame that is drawn into and discarded, and it takes the stage's
        // current size. Bitmap.createBitmap throws if the width or height is zero.
        Canvas frame = new Canvas(Bitmap.createBitmap(stage.getWidth(), stage.getHeight(), Bitmap.Config.ARGB_8888));
        // Time moves in whole 50 ms slices, rounded up. For example, 120 ms runs the slices at 0,
        // 50 and 100, which is 150 ms, and 0 or less runs none.
        for (int waited = 0; waited < ms; waited += 50) {
            stage.draw(frame);
            try {
                // The real sleep gives the server's threads time to answer. idleMainLooper then
                // advances Robolectric's main clock by the same 50 ms and runs the tasks due by
                // then.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // With the flag restored, later sleeps throw at once, so the remaining slices
                // still advance the looper but no longer wait in real time.
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private void record(Path out, String step) throws IOException {
        // Incremented before use, so the first file is 01. %02d pads only to two digits, so the
        // hundredth shot becomes 100.
        shot++;
        StageView stage = activity.getStage();
        Bitmap bitmap = Bitmap.createBitmap(stage.getWidth(), stage.getHeight(), Bitmap.Config.ARGB_8888);
        stage.draw(new Canvas(bitmap));
        String name = String.format("%02d", shot);
        try (FileOutputStream png = new FileOutputStream(out.resolve(name + ".png").toFile())) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        List<String> texts = Game.texts();
        // The first line names the step, followed by one text per line. For example, tap 10 20
        // with texts [A, B] gives "# tap 10 20\nA\nB\n".
        Files.writeString(out.resolve(name + ".txt"), "# " + step + "\n" + String.join("\n", texts) + "\n");
        System.out.println("[" + name + "] " + step + " -> " + texts);
    }
}
