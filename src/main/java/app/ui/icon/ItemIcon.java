/*
 * Forwards an ItemInstance or a bare Item to ItemHolder, which wraps an Item in a new
 * ItemInstance.
 */
package app.ui.icon;

import app.ui.item.ItemHolder;
import model.item.Item;
import model.item.ItemInstance;

/** An item icon under another name. */
public class ItemIcon extends ItemHolder {

    public ItemIcon(ItemInstance instance) {
        super(instance);
    }

    public ItemIcon(Item item) {
        super(item);
    }
}
