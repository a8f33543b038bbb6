/*
 * Holds a fixed table of item kind names and builds icons for item ids. Only index 0x12 gets a
 * text, read from the app's strings when the class loads; the other slots hold empty strings, so a
 * lookup inside the table never returns null. iconFor wraps the numbered bitmap in an Icon that
 * forwards drawing and size to a stretched ImageDrawable.
 */
package app.item.catalog;

import android.graphics.Canvas;

import app.res.ResourceLookup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.graphics.Image;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.image.ImageView;

/** The catalog of item kinds: their names and icons. */
public final class ItemCatalog {

    /** Item kind names; 0x12 is the ranking item. */
    public static final String[] names = new String[0x13];

    static {
        java.util.Arrays.fill(names, "");
        names[0x12] = GameApp.get().getString(ResourceIds.INFO_BAR_TITLE);
    }

    private ItemCatalog() {
    }

    /** The icon of an item; null for item 0, which has none. */
    public static Image iconFor(short itemId) {
        // Negative ids are refused as well as 0, so both return null.
        if (itemId <= 0) {
            return null;
        }
        return new Icon(new ImageDrawable(ResourceLookup.getIcon(itemId), ImageDrawable.STRETCH));
    }

    /** An item icon: a bitmap drawn into the view. */
    private static final class Icon extends Image {

        /**
         * Every draw and size query goes to this drawable, so the icon's size is the bitmap's.
         */
        private final ImageDrawable bitmap;

        Icon(ImageDrawable bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void draw(Canvas canvas, ImageView view) {
            bitmap.draw(canvas, view);
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }
    }
}
