/*
 * Wraps one ItemInstance, which it builds from an Item or an ItemSlot when given one of those. It
 * looks up the icon lazily and keeps the bitmap after the first successful lookup.
 */
package app.ui.item;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.res.ResourceLookup;
import engine.graphics.Drawable;
import engine.widget.image.ImageView;
import model.item.Item;
import model.item.ItemInstance;
import model.item.ItemSlot;

/** The icon of an item (icon id = item id), stretched over the widget; empty without an item. */
public class ItemHolder extends Drawable {

    private final ItemInstance instance;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap icon;

    public ItemHolder(ItemInstance instance) {
        this.instance = instance;
    }

    public ItemHolder(Item item) {
        // Starts from an empty ItemInstance and then sets the item into it.
        this(new ItemInstance());
        instance.setItem(item);
    }

    public ItemHolder(ItemSlot slot) {
        this(slot.getItem());
    }

    public ItemInstance getItemInstance() {
        return instance;
    }

    /**
     * Returns the same object as getItemInstance.
     */
    public ItemInstance getStack() {
        return instance;
    }

    /** Loads the icon ahead of the first draw. */
    public void load() {
        Item item = instance == null ? null : instance.getItem();
        // The icon is loaded at most once, so changing the instance's item afterwards does not
        // change the cached icon. A null instance or item leaves the icon unset, and the lookup is
        // tried again on each call.
        if (icon == null && item != null) {
            icon = ResourceLookup.getIcon(item.getId());
        }
    }

    @Override
    public void draw(Canvas canvas, ImageView view) {
        load();
        // Nothing is drawn while there is no icon.
        if (icon != null) {
            canvas.drawBitmap(icon, null, view.getBounds(), paint);
        }
    }
}
