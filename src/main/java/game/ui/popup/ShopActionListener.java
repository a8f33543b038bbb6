/*
 * Adds nothing to DropListener; the entry passes straight through.
 */
package game.ui.popup;

import model.item.ItemInstance;

/** The shop action of an item (dropping it), under another name. */
final class ShopActionListener extends DropListener {

    ShopActionListener(ItemInstance entry) {
        super(entry);
    }
}
