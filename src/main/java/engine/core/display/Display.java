/*
 * Keeps the drawing size in one shared instance, which every accessor returns. The size is 800x480
 * until the game's view calls setSize or resize. The bounds always start at the origin.
 */
package engine.core.display;

import android.graphics.Rect;

import engine.widget.Toast;

/** The display the game draws on: its size, set by the game's view. */
public class Display {

    public static final Display current = new Display();
    /**
     * main and current are the same object.
     */
    public static final Display main = current;

    private final Rect bounds = new Rect(0, 0, 800, 480);

    protected Display() {
    }

    public static Display getInstance() {
        return current;
    }

    public static Display get() {
        return current;
    }

    public void setSize(int width, int height) {
        bounds.set(0, 0, width, height);
    }

    /** The drawing surface: the display itself. */
    public Display getSurface() {
        return this;
    }

    public void resize(int width, int height) {
        setSize(width, height);
    }

    /** Shows a short message over the screen. */
    public void showMessage(String text) {
        Toast.show(text);
    }

    public Rect getBounds() {
        // Returns a copy, so a caller who edits it does not move the display's bounds.
        return new Rect(bounds);
    }

    public Rect getScreenBounds() {
        return getBounds();
    }

    public int getWidth() {
        return bounds.width();
    }

    public int getHeight() {
        return bounds.height();
    }
}
