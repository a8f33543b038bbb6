package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.Toast;
import engine.action.Action;
import engine.event.ActionContext;
import proto.garrison.UnitInfo;

final class ReinforceListener implements Action {
	final GarrisonPanel panel;

	ReinforceListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		// Null means there are no reinforce candidates, and the user gets a toast. Otherwise the
		// list screen opens in mode 1.
		UnitInfo[] candidates = ((MemberTab) this.panel.itemList.getTab(0)).getReinforceCandidates();
		if (candidates == null) {
			Toast.show(GameApp.getInstance().getString(ResourceIds.NO_REINFORCE_CANDIDATES));
		} else {
			ItemListScreen.instance.reset();
			ItemListScreen.instance.setItems((byte) 1, candidates);
		}

		context.consume();
	}
}
