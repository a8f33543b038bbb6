/*
 * One item row for TeamPanel: a vertical stack of a 32x32 icon and four labels that start empty.
 * The labels and data are filled by other code. A tap opens the item's detail in the shared
 * ItemDetailPanel at the row's top-right corner.
 */
package app.ui.battle;

import android.graphics.Rect;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import proto.item.ItemInfo;

/** One item in TeamPanel: icon, name and level, guild, owner and count; a tap shows its detail. */
final class RowData extends Panel {
	final TeamPanel owner;
	/**
	 * Must be set before a tap, because the click action passes it to showItem as it stands.
	 */
	ItemInfo data;
	final ImageView icon = new ImageView();
	final Label levelLabel = new Label("", 0xFFFFCC00, 16), ownerLabel = new Label("", -1, 14),
			factionLabel = new Label("", -1, 14), countLabel = new Label("", -1, 14);

	RowData(TeamPanel owner) {
		super(Layout.VERTICAL);
		this.owner = owner;
		// Fills the parent's width so every row in the list has the same width.
		fillWidth();
		setPadding(2);
		icon.setSize(32, 32);
		add(icon);
		add(levelLabel);
		add(ownerLabel);
		add(factionLabel);
		add(countLabel);
		setOnClick(new Action() {
			@Override
			public void perform(ActionContext context) {
				// Bounds are read when the tap happens, not when the row is built, so the detail
				// follows the row's current position.
				Rect r = getBounds();
				ItemDetailPanel.instance.showItem(data, r.right, r.top);
				context.consume();
			}
		});
	}
}
