/*
 * Adds nothing to RecallListener; the entry passes straight through.
 */
package game.ui.popup;

import model.item.ItemInstance;

/** The inventory action of an item (recalling it), under another name. */
final class InventoryActionListener extends RecallListener {

    InventoryActionListener(ItemInstance entry) {
        super(entry);
    }
}
