/*
 * Keeps one shared pair of world offsets, which start at zero.
 */
package game.view;

/** Where the visible part of the battle world starts: the world point at the screen's top left. */
public final class Viewport {

    public static final Viewport instance = new Viewport();

    private int offsetX, offsetY;

    private Viewport() {
    }

    /**
     * Replaces both offsets together without any clamping, so the getters always return the last
     * pair given.
     */
    public void moveTo(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }
}
