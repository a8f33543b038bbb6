/*
 * Adds nothing to TabButton; each of the three constructors passes its arguments straight to the
 * matching one.
 */
package engine.widget;

import android.graphics.Bitmap;
import engine.ui.TabButton;

/** A tab button under another name. */
public class Tab extends TabButton {

    public Tab() {
        super();
    }

    public Tab(String text, int color, int size) {
        super(text, color, size);
    }

    public Tab(String text, Bitmap normal, Bitmap selected) {
        super(text, normal, selected);
    }
}
