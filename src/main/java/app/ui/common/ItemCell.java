/*
 * Holds one FreeItem for a grid slot and draws an icon only while that item is set.
 */
package app.ui.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import app.res.ResourceLookup;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.widget.image.ImageView;
import model.shop.FreeItem;

/** A free-item grid slot's content: the item icon at the left while the slot holds an item. */
public class ItemCell extends Drawable {

    private FreeItem item;

    public ItemCell() {
        // Left alignment makes place put the icon against the slot's left edge.
        hAlign = HAlign.Left;
    }

    public void setItem(FreeItem item) {
        this.item = item;
    }

    public FreeItem getItem() {
        return item;
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        // A null item, whether the slot is new or was cleared with setItem(null), draws nothing.
        if (item != null) {
            Bitmap icon = ResourceLookup.getIcon(0);
            // place fits a rectangle of the bitmap's own size inside the view bounds, so the icon
            // is drawn unscaled.
            Rect at = place(view.getBounds(), icon.getWidth(), icon.getHeight());
            canvas.drawBitmap(icon, at.left, at.top, null);
        }
    }
}
