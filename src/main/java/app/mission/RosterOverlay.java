/*
 * Runs two per-frame jobs for the roster screen. update checks an uptime clock and, once 30
 * seconds have passed since the last mark, sends one 8341 status request and raises the stale
 * flag. While the flag is raised, update does nothing, so no second request goes out until
 * something clears stale. draw walks the screen's unit slots and strokes a frame around every slot
 * whose unit reports state 2.
 */
package app.mission;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.widget.image.ImageView;

/**
 * The roster's per-frame painter: frames the slots whose unit is ready, and once a snapshot has
 * grown stale (after an interval) asks for the roster's status again (8341, answered by 8342).
 */
final class RosterOverlay extends Drawable {

    /**
     * Milliseconds of SystemClock uptime, i.e. 30 seconds, which is unaffected by wall-clock
     * changes.
     */
    private static final long STALE_MS = 30000;

    final RosterScreen screen;
    /**
     * Package-visible; update never clears it, so another refresh request waits for outside code
     * to reset it.
     */
    boolean stale;
    /**
     * Starts counting from construction, so the first refresh comes 30 seconds after the overlay
     * is created.
     */
    private long since = SystemClock.uptimeMillis();
    private final Paint frame = new Paint();

    private RosterOverlay(RosterScreen screen) {
        this.screen = screen;
        // The stroke-only paint outlines the slot rectangle without covering the slot's contents.
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        frame.setColor(0xffffd100);
    }

    RosterOverlay(RosterScreen screen, byte ignored) {
        this(screen);
    }

    @Override
    public void update() {
        if (stale) {
            return;
        }
        // The mark is reset when the request is sent. If stale is later cleared, the next request
        // waits a further full 30 seconds rather than firing at once.
        if (SystemClock.uptimeMillis() - since > STALE_MS) {
            stale = true;
            since = SystemClock.uptimeMillis();
            GameApp.getInstance().getConnection().send(Packet.create((short) 8341));
        }
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // Empty slots and slots without a unit are skipped, so a partly filled roster draws frames
        // only around occupied, ready slots.
        for (UnitSlot slot : screen.slots) {
            if (slot != null && slot.unit != null && slot.unit.getState() == 2) {
                Rect r = slot.getBounds();
                canvas.drawRect(r, frame);
            }
        }
    }
}
