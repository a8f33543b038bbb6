/*
 * Lays out one line of the record list: a rich-text label for the record and a right-aligned buy
 * label that stays hidden until ShopScreen.fillRecords fills the row and wires it to a
 * PurchaseListener.
 */
package app.ui.shop3;

import com.game.app.GameApp;
import com.game.app.TextIds;

import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichTextView;

final class ItemRow extends Panel {
	final ShopScreen owner;
	ItemRow(ShopScreen owner) {
		this.owner = owner;
		setSizePercent(100, 33);
		
		nameLabel = new RichTextView("", 0xffffffff, 20);
		nameLabel.setSizePercent(85, 100);
		add(nameLabel);
		
		actionLabel = new Label(GameApp.getInstance().getString(TextIds.BUY), 0xffffff00, 20);
		actionLabel.setHorizontalGravity(HAlign.Right);
		actionLabel.wrapContent();
		actionLabel.setMargin(0, 0, 5, 0);
		actionLabel.setClickable(true);
		actionLabel.setVisible(false);
		add(actionLabel);
	}

	RichTextView nameLabel;
	Label actionLabel;
}
