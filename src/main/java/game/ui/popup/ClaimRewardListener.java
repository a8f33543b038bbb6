/*
 * Handles the claim button for a unit whose item has a recipe. When every ingredient count is met,
 * it sends a claim request to the server and drops the unit's item; otherwise it opens the unit in
 * the unit panel with its summary. ItemTipPopup keeps one instance and sets item before each
 * showing.
 */
package game.ui.popup;

import com.game.app.Game;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

import app.ui.tooltip.TooltipManager;

import model.item.Item;
import model.unit.Unit;
import model.unit.UnitRequest;

final class ClaimRewardListener implements Action
{
	private ClaimRewardListener(final ItemTipPopup owner) {
		this.item = null;
		this.popup = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext context) {
		// With no unit, item or recipe, nothing is sent, but the context is still finished at the
		// end.
		if (this.item != null && this.item.item() != null && this.item.item().recipe() != null) {
			final Item[] items = this.item.item().recipe().items();
			final byte[] counts = this.item.item().recipe().counts();
			boolean validItem = true;
			// counts is read in step with items, so it must be at least as long. For example,
			// owned [5,2] against required [3,4] fails at the second entry. An empty recipe
			// passes.
			for (int i = 0; i < items.length; ++i) {
				if (items[i].count() < counts[i]) {
					validItem = false;
					break;
				}
			}
			// The unit's item is cleared only after the request has been handed to the network.
			if (validItem) {
				final UnitRequest c = new UnitRequest();
				c.setUnit(this.item.id());
				c.setMode((byte)1);
				c.setCount(3);
				final Packet req = Packet.create((short)8217);
				req.write(c);
				Game.get().network().send(req);
				this.item.setItem((Item)null);
			}
			else {
				UnitPanel.INSTANCE.select(this.item);
				Summary.INSTANCE.show();
				UnitPanel.INSTANCE.refresh();
			}
			// The tooltip is hidden on both outcomes.
			TooltipManager.getInstance().hide();
		}
		context.finish();
	}
	
	
	ClaimRewardListener(final ItemTipPopup owner, final byte n) {
		this(owner);
	}
	
	
	final ItemTipPopup popup;
	Unit item;
}
