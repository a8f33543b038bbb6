/*
 * Passes an ItemInstance unchanged to ItemHolder and adds no behaviour.
 */
package app.ui.item;

import model.item.ItemInstance;

/** An item icon under another name. */
public class ItemDecoration extends ItemHolder {

    public ItemDecoration(ItemInstance instance) {
        super(instance);
    }
}
