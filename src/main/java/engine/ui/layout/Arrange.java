/*
 * Only the shared CENTER instance exists, because the constructor is private. It pairs
 * COLUMN_CENTER with CENTER_PLACE.
 */
package engine.ui.layout;

import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;

/** The arrangements under another name; here CENTER is a centred column of rows. */
public class Arrange extends Arrangement {

    public static final Arrangement CENTER = new Arrange();

    private Arrange() {
        super(Layout.COLUMN_CENTER, CENTER_PLACE);
    }
}
