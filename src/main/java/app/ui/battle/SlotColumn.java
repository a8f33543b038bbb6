/*
 * Builds a tier tab's layout once, at construction: a horizontal row filling the tab that holds
 * one SlotPanel per level label.
 */
package app.ui.battle;

import engine.widget.Panel;
import engine.widget.layout.Layout;

/** One tier's tab in TeamPanel: a column of items for each of the five level bands. */
final class SlotColumn extends Panel {
	final TeamPanel owner;
	/** The five SlotPanels, in the order of TeamPanel.levelLabels. */
	final Panel panels = new Panel(Layout.HORIZONTAL);

	SlotColumn(TeamPanel owner) {
		this.owner = owner;
		fillParent();
		panels.fillParent();
		add(panels);
		// Each SlotPanel takes 20% of the row's width, so with five labels the panels fill the row
		// exactly.
		for (String label : TeamPanel.levelLabels) {
			panels.add(new SlotPanel(label));
		}
	}
}
