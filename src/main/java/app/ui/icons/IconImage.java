/*
 * Looks up the icon bitmap by id and passes it to ImageDrawable with PLAIN, adding nothing else.
 */
package app.ui.icons;

import app.res.ResourceLookup;
import engine.graphics.drawable.ImageDrawable;

/** The icon of the given icon id, at its own size, placed by the alignment. */
public class IconImage extends ImageDrawable {

    public IconImage(int iconId) {
        super(ResourceLookup.getIcon(iconId), PLAIN);
    }
}
