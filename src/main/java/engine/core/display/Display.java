package engine.core.display;

import android.graphics.Rect;

/** The display the game draws on: its size, set by the game's view. */
public class Display {

    public static final Display current = new Display();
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

    public Rect getBounds() {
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
