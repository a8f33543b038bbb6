/*
 * Rewrites the VIP panel's rate text from the first hero's occupied and capacity values; the bar
 * is left to updateRateBar.
 */
package game.ui.vip;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.data.game.GameData;
import model.city.Entry;

final class RateUpdateHandler implements Action {

	final VipPanel vipPanel;
	RateUpdateHandler(VipPanel owner) {
		vipPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		Entry hd = GameData.instance.getCity().getHeroes()[0];
		// Occupied 1234 of capacity 5000 gives 24680, so x2 is 24 and x1 is 6, shown as 24.6% with
		// later digits truncated.
		long x3 = hd.getOccupied() * 100L * 1000L / hd.getCapacity();
		long x2 = x3 / 1000L;
		long x1 = (x3 - x2 * 1000L) / 100L;
        vipPanel.rateText.setText(GameApp.getInstance().getString(ResourceIds.rateLabel) + ":" + x2 + "." + x1 + "%");
		ctx.consume();
	}

}
