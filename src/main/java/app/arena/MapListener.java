/*
 * Map button action: hands the current garrison info to the map panel, refreshes the map panel and
 * shows it; setting the info first lets refresh see the new data.
 */
package app.arena;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class MapListener implements Action {
	final GarrisonPanel panel;

	MapListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		GarrisonMapPanel.instance.setPlayerInfo(this.panel.playerInfo);
		GarrisonMapPanel.instance.refresh();
		GarrisonMapPanel.instance.show();
		context.consume();
	}
}
