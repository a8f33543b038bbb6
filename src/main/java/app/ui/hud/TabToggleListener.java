/*
 * Header click handler that flips tabState between 0 and 1. At 1 the list panel is hidden and the
 * header shows the second label. Back at 0, the panel is shown, updateTabs picks a tab and
 * rebuilds its list, and both lists are refreshed.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class TabToggleListener implements Action {
	final TabPanel owner;
	
	TabToggleListener(TabPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext cx) {
		//toggle between contents
		if (owner.tabState == 0) {
			owner.tabState = 1;
			owner.listPanel.setVisible(false);
			owner.headerLabel.setText(
					TabPanel.tabLabels[1]);
		} else {
			owner.tabState = 0;
			owner.listPanel.setVisible(true);
			// listPanel is already visible at this point, so updateTabs skips its own reset block.
			owner.updateTabs();
			owner.headerLabel.setText(
					TabPanel.tabLabels[0]);
			owner.firstList.refresh();
			owner.secondList.refresh();
		}
		cx.consume();
	}
}
