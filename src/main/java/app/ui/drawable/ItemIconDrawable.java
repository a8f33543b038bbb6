/*
 * Forwards an ItemInstance or an ItemSlot to the matching ItemHolder constructor and adds no
 * behaviour of its own.
 */
package app.ui.drawable;

import app.ui.item.ItemHolder;
import model.item.ItemInstance;
import model.item.ItemSlot;

/** An item icon under another name. */
public class ItemIconDrawable extends ItemHolder {

    public ItemIconDrawable(ItemInstance instance) {
        super(instance);
    }

    public ItemIconDrawable(ItemSlot slot) {
        super(slot);
    }
}
