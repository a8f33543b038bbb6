/*
 * Content of the status tab: a padded panel with a gradient background and a single text label,
 * which BetScreenPacketHandler overwrites with the overview's status text.
 */
package app.arena.match;

import app.ui.style.GradientBackground;
import engine.widget.Panel;
import engine.widget.TextLabel;

final class StatusRow extends Panel {
	final BetScreen owner;
	TextLabel label;

	StatusRow(final BetScreen screen) {
		super();
		this.owner = screen;
		this.fillParent();
		this.setPadding(20);
		this.setBackground(new GradientBackground(-486539264, -10729427));
		this.label = new TextLabel(" ", -1, 18);
		this.label.fillWidth();
		this.label.wrapHeight();
		this.add(this.label);
	}
}
