/*
 * Lays out one band as a vertical stack: a centred heading on top, then a list that fills the
 * height left below it.
 */
package app.ui.battle;

import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import engine.widget.layout.Layout;

/** A level band of a tier's tab: its heading over a scrolling list of RowData. */
final class SlotPanel extends Panel {
	final ListView rows = new ListView();

	SlotPanel(String heading) {
		super(Layout.VERTICAL);
		setSizePercent(20, 100);
		Label title = new Label(heading, 0xFFF39800, 18);
		title.fillWidth();
		title.setTextAlign(HAlign.Center);
		add(title);
		// The title is added first, so fillRemaining gives the list only the height the heading
		// leaves.
		rows.fillRemaining();
		rows.fillWidth();
		rows.enableScrolling();
		add(rows);
	}
}
