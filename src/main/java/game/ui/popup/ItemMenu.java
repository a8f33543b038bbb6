/*
 * Adds nothing to ItemTipPopup, and the private constructor blocks outside instances.
 */
package game.ui.popup;

/** The item tooltip with its action buttons, under another name. */
final class ItemMenu extends ItemTipPopup {

    private ItemMenu() {
    }
}
