/*
 * One shared instance stores a scroll position; scrollTo sets both coordinates exactly as given,
 * with no clamping, and the getters return them.
 */
package client.map;

/** The world map: where it is scrolled to. */
public final class MapView {

    public static final MapView instance = new MapView();

    private int scrollX, scrollY;

    private MapView() {
    }

    /** Centres the map on a point. */
    public void scrollTo(int x, int y) {
        scrollX = x;
        scrollY = y;
    }

    public int getScrollX() {
        return scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }
}
