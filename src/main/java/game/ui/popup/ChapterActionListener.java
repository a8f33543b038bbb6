/*
 * Adds nothing to EquipListener; the entry passes straight through to it.
 */
package game.ui.popup;

import model.item.ItemInstance;

/** The chapter action of an item (equipping it on the selected stage), under another name. */
final class ChapterActionListener extends EquipListener {

    ChapterActionListener(ItemInstance entry) {
        super(entry);
    }
}
