package app.ui.hud;

import app.ui.icons.IconImage;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.style.fill.ColorFill;
import engine.widget.Panel;
import gui.widget.TextBlock;
import engine.widget.image.ImageView;

/**
 * A row of a {@link TabPanel} list which displays a single item.
 */
public final class ItemRow extends Panel {
	/**
	 * Marker icon; it stays hidden until setMarked(true).
	 */
	private ImageView label;
	
	/**
	 * The item shown by this row.
	 */
	model.item.ItemData entry;

	/**
	 * Creates a new row for the given item.
	 * 
	 * @param s the item shown by this row
	 * @param l the {@link Action} run when the row text is selected
	 */
	public ItemRow(final model.item.ItemData s, final Action l) {
		//remember the item
		this.entry = s;
		
		//this panel is given a size of 80 by 40 percent
		setSizePercent(80, 40);
		
		setHAlign(HAlign.Right);
		
		//text of the item description
		TextBlock textLabel = new TextBlock(com.calnodor.ItemText.describeItem(s));

		// Replaces the block built on the line above, so describeItem runs twice per row.
		textLabel = new TextBlock(com.calnodor.ItemText.describeItem(s));
		textLabel.setWidthPercent(100);
		textLabel.wrapHeight();
		textLabel.setTextColor(0xFFFFFFFF);
		textLabel.setTextSize(16);
		textLabel.setBackground(new ColorFill(0x00000000, 0x90989898));
		textLabel.enableTouch();
		
		textLabel.setOnSelect(l);
		
		// Tap opens through ExitHandler while selection goes to the passed action.
		textLabel.setOnClick(new ExitHandler(textLabel, s, true, false));

		this.add(textLabel);
		
		//marker icon, hidden until the row is marked
		label = new ImageView();
		label.wrapContent();
		label.setImage(new IconImage(0xd9));
		label.setAlign(HAlign.Left, VAlign.Top);
		// The negative left margin moves the marker 45 pixels to the left of the row's edge.
		label.setMargins(-45, 6, 0, 0);
		add(label);
		// Hidden only after add, so the marker takes part in layout but is not drawn.
		label.setVisible(false);
	}
	
	/**
	 * Shows or hides the marker of this row. 
	 * @param state set to {@code true} to show, 
	 *   set to {@code false} to hide
	 */
	public final void setMarked(boolean state) {
		label.setVisible(state);
	}
}
