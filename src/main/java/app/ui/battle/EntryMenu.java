/*
 * Offers the tapped item's detail through one shared EntryMenu instance. Both methods go through
 * ItemDetailPanel's single instance.
 */
package app.ui.battle;

import app.ui.tooltip.TooltipManager;
import proto.item.ItemInfo;

/** The menu of a tapped item: its detail tooltip, whose button acts on the item. */
public class EntryMenu {
	public static final EntryMenu instance = new EntryMenu();

	EntryMenu() {
	}

	public void showAt(ItemInfo item, int x, int y) {
		// Passes the item and its point straight to the shared ItemDetailPanel.
		ItemDetailPanel.instance.showItem(item, x, y);
	}

	/** Whether the tooltip shows an item's detail. */
	public boolean isOpen() {
		// Both checks are needed: the tooltip may be open while showing something else, and then
		// this returns false.
		return TooltipManager.getInstance().isOpen() && ItemDetailPanel.instance.getParent() == TooltipManager.getInstance();
	}
}
