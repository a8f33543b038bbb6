/*
 * Deploy button action: asks the member tab for deploy candidates, then either shows a toast when
 * there are none or opens the item list screen with them under mode 0.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.widget.Toast;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.social.UnitInfo;

final class DeployListener implements Action {
	final GarrisonPanel panel;

	DeployListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		UnitInfo[] candidates = ((MemberTab) this.panel.itemList.getPage(0)).getDeployCandidates();
		// Only null counts as none; an empty array still opens the screen.
		if (candidates == null) {
			Toast.show(GameApp.getInstance().getString(ResourceIds.NO_DEPLOY_CANDIDATES));
		} else {
			ItemListScreen.instance.show();
			// ReinforceListener makes the same call with 1; that byte is the only difference
			// between the two.
			ItemListScreen.instance.setItems((byte) 0, candidates);
		}

		context.consume();
	}
}
