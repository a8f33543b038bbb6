/*
 * Click handler for the first tab, mirroring SecondTabSelectListener. It restores a hidden list
 * panel and brings it forward, then switches to the first tab and refreshes its list only when
 * that tab was not already selected.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class TabSelectListener implements Action {
	final TabPanel owner;
	
	TabSelectListener(TabPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext cx) {
		if (!owner.listPanel.isVisible()) {
			//show the lists again and reset the header
			owner.listPanel.setVisible(true);
			owner.tabState = 0;
			owner.headerLabel.setText(
					TabPanel.tabLabels[0]);
		}
		
		owner.listPanel.bringToFront();
		
		if (!owner.tabs[0].isSelected()) {
			owner.tabs[0].setSelected(true);
			owner.tabs[1].setSelected(false);
			owner.firstList.setVisible(true);
			owner.secondList.setVisible(false);
			owner.refreshList();
		}
		cx.consume();
	}
}
