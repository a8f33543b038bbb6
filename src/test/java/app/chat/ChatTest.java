/*
 * Drives the chat feature end to end against a scripted server. Entering the game delivers one
 * chat line, which the preview strip shows with its emoticon, and tapping the strip opens the
 * room, where typed text plus a picked emoticon is sent and answered. The helpers read state only
 * after layout or drawing: shows scans every rendered text, inView lays everything out before it
 * compares bounds, and drawsEmoticon renders the stage to a bitmap and looks for the emoticon's
 * colour. The single test must run in order, because each step relies on the room, the input text
 * and the server's counts left by the step before.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.wx.uc.WxUCActivity;

import java.util.Collections;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import app.res.ResourceLookup;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.ScrollList;
import engine.widget.image.ImageView;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testing.Game;

/**
 * In the game the preview strip shows the chat that comes in; a tap on it opens the
 * chat room, where a typed line is sent (20481) and the server's lines are listed; a line over 100
 * characters is not sent. The room's list keeps its first line in view while the lines fit; with
 * more than fit it shows the newest, and a drag down brings the first back; the list stops above
 * the input row, so Send still sends. An emoticon picked is sent as its tag, and a tag shows as its
 * emoticon's picture in the strip, the room and the toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatTest {

    /**
     * Matches substrings, so a line that carries an emoticon tag after its text still counts by
     * its leading words.
     */
    private static boolean shows(String text) {
        return Game.texts().stream().anyMatch(t -> t.contains(text));
    }

    /** Whether the room's line at this index lies inside the list shown, as laid out now. */
    private static boolean inView(int index) {
        // Lays everything out first so that bounds include lines added since the last frame;
        // without this, a line that just arrived could report stale bounds.
        Screen.layoutAll();
        ScrollList list = (ScrollList) ChatRoom.instance.modeButtons.getView();
        // The whole line must lie inside the list, so a line cut by the list's edge counts as out
        // of view.
        return list.getBounds().contains(list.get(index).getBounds());
    }

    /** Whether the screen, drawn now, shows emoticon n's picture (a plain colour here) inside the widget. */
    private static boolean drawsEmoticon(WxUCActivity activity, ImageView widget, int n) {
        // Drawing relies on the class's native graphics mode; without it the pixels would not
        // carry the picture's colour.
        Bitmap shot = Bitmap.createBitmap(activity.getStage().getWidth(), activity.getStage().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getStage().draw(new Canvas(shot));
        // One sample at (12, 12) stands for the whole picture because a single colour fills it;
        // pictures are found at 1700 plus the emoticon number, so emoticon 4 is image 1704.
        int color = ResourceLookup.getImage(1700 + n).getPixel(12, 12);
        Rect area = widget.getBounds();
        // Scans every pixel of the widget's bounds and returns at the first exact match; the
        // bounds must lie inside the stage, or Bitmap.getPixel throws.
        for (int x = area.left; x < area.right; x++) {
            for (int y = area.top; y < area.bottom; y++) {
                if (shot.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theStripShowsIncomingChatAndOpensTheRoomWhereALineIsSent() throws Exception {
        // the second line sent is answered by 16 lines, more than the room's list holds
        StandInServer server = Game.server(Stream.concat(IntStream.rangeClosed(1, 16).mapToObj(i ->
                "20481#2 -> 20481 int:15 byte:1 str:\"Line " + i + "\" int:604 str:Dara"), Stream.of(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8194 -> 8195",
                "8194 -> 20481 int:15 byte:1 str:\"Hello all @{$4}\" int:601 str:Ayla",
                "20481 -> 20481 int:15 byte:1 str:\"Well met\" int:603 str:Cato")).toArray(String[]::new));
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.waitFor(() -> shows("Hello all"));
        // Only the 8194 reply carries a chat line, so the strip's text appears after entering, and
        // its tag @{$4} must draw as emoticon 4.
        assertTrue(drawsEmoticon(activity, RecentMessages.instance, 4));

        Game.tap(activity.getStage(), RecentMessages.instance);
        assertTrue(ChatRoom.instance.isOpen());
        // Index 0 is the room's first line, the same line the strip showed.
        assertTrue(drawsEmoticon(activity, ((ScrollList) ChatRoom.instance.modeButtons.getView()).get(0), 4));
        Game.tap(activity.getStage(), ChatRoom.instance.inputField);
        // A KeyEvent built from a string delivers the whole text in one event.
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "hi there",
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        // the emoticon picker's fifth picture adds its tag to the line
        Game.tap(activity.getStage(), activity.getString(com.game.app.ResourceIds.EMOTICONS));
        // Child 4 of the picker's first panel is the fifth picture, emoticon 4, whose tag is
        // appended after the typed text.
        Game.tap(activity.getStage(), ((Panel) PlayerPicker.instance.getChild(0)).getChild(4));
        // Send's label is padded with a space on each side, so the tap must use the same padded
        // text to find it.
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        // Waiting for the reply line ensures the request reached the server before its body is
        // read.
        Game.waitFor(() -> shows("Well met"));

        // The body ends with the typed text followed by the emoticon's tag, not its picture.
        assertTrue(new String(server.getBody((short) 20481), java.nio.charset.StandardCharsets.UTF_8).endsWith("hi there@{$4}"));
        // the two lines fit: the first is still in view
        assertTrue(inView(0));

        // over 100 characters: the toast says so and nothing is sent
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "x".repeat(101),
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        // The toast's text is the too-long message followed by tag @{$2}, which must draw as
        // emoticon 2.
        assertTrue(drawsEmoticon(activity, Game.find(activity.getString(com.game.app.ResourceIds.MESSAGE_TOO_LONG) + "@{$2}"), 2));
        // The count is still one 20481 request, so the rejected line was never sent.
        assertEquals(1, Collections.frequency(server.getReceived(), (short) 20481));

        // the long line deleted, another sent: 18 lines, more than fit; the newest shows, and two
        // drags down bring the first back
        for (int i = 0; i < 101; i++) {
            // 101 deletes remove exactly the 101 "x" characters typed, which leaves the field
            // empty before "more" is typed.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "more",
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        Game.waitFor(() -> shows("Line 16"));
        // Eighteen lines overflow the list, so it scrolls to the newest line (index 17) and the
        // first line leaves view.
        assertTrue(inView(17) && !inView(0));
        Rect list = ChatRoom.instance.modeButtons.getView().getBounds();
        // Each drag runs from 10 pixels below the list's top to 10 above its bottom, so it starts
        // and ends inside the list; two such drags together bring the first line back.
        Game.drag(activity.getStage(), list.centerX(), list.top + 10, list.centerX(), list.bottom - 10);
        Game.drag(activity.getStage(), list.centerX(), list.top + 10, list.centerX(), list.bottom - 10);
        assertTrue(inView(0));

        // the list stops above the input row: Send, tapped where it is drawn, sends the line typed
        activity.dispatchKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), "last",
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.tap(activity.getStage(), " " + activity.getString(com.game.app.ResourceIds.SEND) + " ");
        // The third 20481 request counts "hi there", "more" and this line; the rejected line added
        // none.
        Game.waitFor(() -> Collections.frequency(server.getReceived(), (short) 20481) == 3);
        assertTrue(new String(server.getBody((short) 20481), java.nio.charset.StandardCharsets.UTF_8).endsWith("last"));
    }
}
