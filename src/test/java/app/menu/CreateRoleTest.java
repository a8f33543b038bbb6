/*
 * Walks the role-creation flow against a scripted server. Sign-in brings one role, the class
 * select screen is opened from the role list, and a pixel scan of a drawn screenshot checks that a
 * slot's preview stays inside its icon's bounds. The first create is refused and the second
 * accepted, so the test depends on exactly two creates being sent. A second visit to the screen is
 * left by the left button, which must send nothing.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;

import com.wx.uc.WxUCActivity;

import java.time.Duration;

import app.res.ResourceLookup;

import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import testing.Game;

/**
 * On the class select screen a slot picks the class, the random-name button asks the server
 * for a name (8202/8203), and the start button creates the role (8192); a name the server refuses
 * (8203) shows the reason and ends the wait, so another name is tried; the reply (8193) adds the
 * role to the role list, chosen, and closes the screen, and Go enters the game with it. The left
 * button goes back without sending. A slot's preview stays in its place.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateRoleTest {

    @Test
    public void aRefusedNameThenARandomNameCreateTheRoleWhichJoinsTheListAndEnters() throws Exception {
        // The 8192 lines are marked #1 and #2 to match the refused first create and the accepted
        // second one.
        StandInServer server = Game.server(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
                "8192#1 -> 8203 byte:1 str:\"Name refused\"",
                "8202 -> 8203 byte:0 str:Falcon",
                "8192#2 -> 8193 int:503 str:Falcon byte:4 short:1",
                "8194 -> 8195");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());

        Game.tap(activity.getStage(), "Create");
        ClassSelectScreen screen = RoleListScreen.getInstance().classSelect;
        assertTrue(screen.isOpen());
        // slot 3's preview, image 0, is larger than its place: drawn, it stays inside it
        screen.root.getChild(3).tap(new engine.event.context.ActionContext());
        // Idling the main looper for 300 ms lets the selection's queued work run before the stage
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The bitmap has the stage's size, so every stage pixel has a place in the screenshot for
        // the scan.
        Bitmap shot = Bitmap.createBitmap(activity.getStage().getWidth(), activity.getStage().getHeight(), Bitmap.Config.ARGB_8888);
        activity.getStage().draw(new Canvas(shot));
        // The preview's colour comes from image 0's top-left pixel, and every screenshot pixel of
        // exactly that colour is counted. The test therefore relies on that colour appearing
        // nowhere else on screen.
        int preview = ResourceLookup.getImage(0).getPixel(0, 0);
        Rect place = screen.iconImage.getBounds();
        int inside = 0, outside = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                if (shot.getPixel(x, y) == preview) {
                    // Rect.contains excludes the right and bottom edges, so a matching pixel on
                    // those edges counts as outside.
                    if (place.contains(x, y)) {
                        inside++;
                    } else {
                        outside++;
                    }
                }
            }
        }
        // At least one match inside shows the preview was drawn, and none outside shows it did not
        // spill past its place.
        assertTrue(inside > 0);
        assertEquals(0, outside);
        screen.root.getChild(5).tap(new engine.event.context.ActionContext());
        assertEquals(5, screen.selectedIndex);
        // The tap at 660,380 hits the start button by position and sends the first create, which
        // the server refuses.
        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> Game.find("Name refused") != null);
        // OK dismisses the refusal so that another name can be tried.
        Game.tap(activity.getStage(), "OK");
        Game.tap(activity.getStage(), "\u968F\u673A\u53D6\u540D");
        // The random-name reply (8203, result 0) carries Falcon, which ends up in nameInput.
        Game.waitFor(() -> "Falcon".equals(screen.nameInput.getText()));

        Game.tap(activity.getStage(), 660, 380);
        Game.waitFor(() -> !screen.isOpen());
        assertTrue(server.getReceived().contains((short) 8192));
        assertTrue(Game.texts().contains("Falcon  Level 1"));
        // The new role becomes entry 1, after the role that sign-in brought, and is the one
        // selected.
        assertEquals(1, RoleListScreen.getInstance().selected);

        Game.tap(activity.getStage(), "Create");
        ClassSelectScreen again = RoleListScreen.getInstance().classSelect;
        // The tap at 378,382 is the left button, which closes the screen; the count of exactly two
        // 8192 requests confirms it sent no create.
        Game.tap(activity.getStage(), 378, 382);
        assertFalse(again.isOpen());
        assertTrue(RoleListScreen.getInstance().isOpen());
        assertEquals(2, server.getReceived().stream().filter(op -> op == 8192).count());

        Game.enter(activity);
        assertTrue(server.getReceived().contains((short) 8194));
        assertTrue(Game.texts().contains("Falcon"));
    }
}
