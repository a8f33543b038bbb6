/*
 * Keeps, for each of two fixed levels, the list of windows open on it, and answers across both
 * levels. addAll puts windows on a layer by setting their layer and showing them; the windows list
 * is package-visible and nothing in this class adds to it. openWindows joins the levels mid then
 * top, and closeAll walks that joined list from its end.
 */
package engine.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A level that windows open on, above the current screen: mid for dialogs and panels, top for
 * messages and tooltips. Each keeps its open windows in the order they opened.
 */
public class Layer {

    public static final Layer mid = new Layer();
    public static final Layer top = new Layer();
    /**
     * Bottom-to-top order, which openWindows and closeAll rely on.
     */
    private static final Layer[] ORDER = {mid, top};

    final List<Screen> windows = new ArrayList<>();

    protected Layer() {
    }

    public static Layer get(Layer layer) {
        return layer;
    }

    /** Opens each window of the list on this layer; a null list opens nothing. */
    public void addAll(Collection<?> list) {
        if (list == null) {
            return;
        }
        // A copy is walked, so changes to the given collection while windows show do not break the
        // loop.
        for (Object window : new ArrayList<>(list)) {
            Screen screen = (Screen) window;
            screen.setLayer(this);
            screen.show();
        }
    }

    /** Every open window, bottom first. */
    public static List<Screen> openWindows() {
        List<Screen> all = new ArrayList<>();
        for (Layer layer : ORDER) {
            all.addAll(layer.windows);
        }
        return all;
    }

    /** Closes every open window. */
    public static void closeAll() {
        List<Screen> all = openWindows();
        // From the last window back, top layer first; the joined list is a fresh copy, so closing
        // windows does not disturb the walk.
        for (int i = all.size() - 1; i >= 0; i--) {
            all.get(i).close();
        }
    }
}
