/*
 * Reinforce button action: asks the member tab for reinforce candidates, shows a toast when the
 * result is null, and otherwise opens the item list screen with the candidates under mode 1.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.widget.Toast;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.social.UnitInfo;

final class ReinforceListener implements Action {
	final GarrisonPanel panel;

	ReinforceListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		UnitInfo[] candidates = ((MemberTab) this.panel.itemList.getPage(0)).getReinforceCandidates();
		if (candidates == null) {
			Toast.show(GameApp.getInstance().getString(ResourceIds.NO_REINFORCE_CANDIDATES));
		} else {
			// As in DeployListener, the screen is shown before its items are set, and an empty
			// array still opens it.
			ItemListScreen.instance.show();
			ItemListScreen.instance.setItems((byte) 1, candidates);
		}

		context.consume();
	}
}
