/*
 * Routes taps on the battle scene. While SideDialog or DetailDialog is open, every tap is consumed
 * and ignored. Otherwise a tap inside the FloatingItem.yRange band opens EntryMenu for the first
 * item that contains the point.
 */
package app.ui.battle;

import engine.event.context.ActionContext;
import ui.event.core.input.TouchEvent;
import engine.event.action.Action;
import proto.item.ItemInfo;

import java.util.Iterator;

final class TapHitListener implements Action {

	final BattleScreen owner;

	TapHitListener(BattleScreen battle) {
		this.owner = battle;
	}

	@Override
	public final void perform(ActionContext touchContext) {
		TouchEvent touchEx = (TouchEvent) touchContext;
		if (SideDialog.instance.isOpen()) {
			touchContext.consume();
			return;
		}
		if (DetailDialog.instance.isOpen()) {
			touchContext.consume();
			return;
		}
		// Both band limits are exclusive. Taps outside the band, and taps that hit no item, are
		// left unconsumed.
		if (touchEx.y > FloatingItem.yRange[0] && touchEx.y < FloatingItem.yRange[1]) {
			Iterator<FloatingItem> entries = owner.entries.iterator();
			FloatingItem entry;
			// Walks a snapshot of the list and skips items until one strictly contains the tap, so
			// list order decides which overlapping item wins.
			do {
				if (!entries.hasNext()) {
					return;
				}
				entry = entries.next();
			} while (touchEx.x <= entry.x || touchEx.x >= entry.x + entry.width
					|| touchEx.y <= entry.y || touchEx.y >= entry.y + entry.height);

			ItemInfo tapBetting = entry.data;
			EntryMenu.instance.showAt(tapBetting, touchEx.x, touchEx.y);
		}
	}
}
