/*
 * Adds nothing to ConfirmUseListener; entry and level pass straight through.
 */
package game.ui.popup;

import model.item.ItemInstance;

/** The use-with-confirm action of an item, under another name. */
final class UnitModeListener extends ConfirmUseListener {

    UnitModeListener(ItemInstance entry, byte level) {
        super(entry, level);
    }
}
