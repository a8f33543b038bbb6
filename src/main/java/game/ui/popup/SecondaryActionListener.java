/*
 * Adds nothing to SellListener; the entry passes straight through.
 */
package game.ui.popup;

import model.item.ItemInstance;

/** The secondary action of a type-16 item (selling it), under another name. */
final class SecondaryActionListener extends SellListener {

    SecondaryActionListener(ItemInstance entry) {
        super(entry);
    }
}
