/*
 * Click handler for a TabPanel's second tab. If the list panel is hidden, it shows it and resets
 * tabState and the header. It then brings the panel forward, and only if the second tab was not
 * already selected does it swap the tab selection and list visibility and call refreshList.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class SecondTabSelectListener implements Action {
	final TabPanel owner;
	
	SecondTabSelectListener(TabPanel owner) {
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
		
		if (!owner.tabs[1].isSelected()) {
			owner.tabs[1].setSelected(true);
			owner.tabs[0].setSelected(false);
			owner.firstList.setVisible(false);
			owner.secondList.setVisible(true);
			owner.refreshList();
		}
		cx.consume();
	}
}
