package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.Toast;
import engine.action.Action;
import engine.event.ActionContext;
import proto.garrison.UnitInfo;

final class DeployListener implements Action {
	final GarrisonPanel panel;

	DeployListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		// Null from the member tab means there is nobody to deploy, and the user gets a toast.
		// Otherwise the list screen opens in mode 0.
		UnitInfo[] candidates = ((MemberTab) this.panel.itemList.getTab(0)).getDeployCandidates();
		if (candidates == null) {
			Toast.show(GameApp.getInstance().getString(ResourceIds.NO_DEPLOY_CANDIDATES));
		} else {
			ItemListScreen.instance.reset();
			ItemListScreen.instance.setItems((byte) 0, candidates);
		}

		context.consume();
	}
}
