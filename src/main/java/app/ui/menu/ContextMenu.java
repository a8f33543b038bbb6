/*
 * A single shared popup menu for one contact. showAt records the contact, titles the menu with the
 * contact's name and clamps the position to the display. It then rebuilds one button per entry in
 * labels. The three action objects are made once and read the shared target field when clicked, so
 * every click uses the contact from the most recent showAt call.
 */
package app.ui.menu;

import app.ui.skin.ImageCache;

import com.game.app.App;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.core.display.Display;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Panel;
import engine.widget.Popup;
import engine.widget.layout.Layouts;

import model.social.Contact;

public final class ContextMenu extends Popup {
	/**
	 * Positions here match the switch in showAt: index 0 gets the add-friend action, index 1 trade
	 * and index 2 follow.
	 */
	public static final String[] labels = new String[]{App.getInstance().getString(ResourceIds.MENU_ADD_FRIEND), App.getInstance().getString(ResourceIds.MENU_TRADE), App.getInstance().getString(ResourceIds.MENU_FOLLOW)};
	/**
	 * Built during class initialisation, so App.getInstance() must already return a working
	 * instance when this class loads.
	 */
	public static ContextMenu instance = new ContextMenu();
	
	private Label titleLabel;
	private Panel buttonRow;
	private Action thirdAction = new FollowAction(this);
	private Action firstAction = new AddFriendAction(this);
	/**
	 * Set by showAt and read by the action classes when they handle a click; it stays null until
	 * the first showAt call.
	 */
	Contact target;
	private Action secondAction = new TradeAction(this);

	
	private ContextMenu() {
		setSize(150, 100);
		
		setLayout(Layouts.STACKED);
		setBackground(ImageCache.get(ImageIds.PANEL_BACKGROUND));
		setLayer(Layer.top);
		
		Panel bar = new Panel();
		bar.setSize(150, 30);
		addChild(bar);
		
		titleLabel = new Label("");
		titleLabel.setColor(-1);
		titleLabel.setFontSize(20);
		titleLabel.setAlign(HAlign.Center, VAlign.Center);
		titleLabel.autoSize();
		bar.add(titleLabel);
		
		Button closeBtn = new Button();
		closeBtn.setHorizontalAlign(HAlign.Right);
		closeBtn.setVerticalAlign(VAlign.Center);
		closeBtn.setSize(32, 32);
		closeBtn.setImages(ImageCache.get(ImageIds.CLOSE_BUTTON), ImageCache.get(ImageIds.CLOSE_BUTTON_PRESSED), null);
		closeBtn.setOnClick(new CloseAction(this));
		bar.add(closeBtn);
	
		buttonRow = new Panel();
		buttonRow.setPercentWidth(96);
		buttonRow.setHorizontalAlign(HAlign.Center);
		buttonRow.setMargin(0, 5, 0, 0);
		buttonRow.setLayout(Layouts.VERTICAL);
		addChild(buttonRow);
	}
	public final void showAt(Contact t, int x, int y) {
		this.target = t;
		titleLabel.setText(t.getName());
		
		// remove buttons
		this.buttonRow.removeAll();
		
		// With three labels the height is 35 + 3*40 = 155, and the popup height is set to 160.
		int h = 35+labels.length*40;
		setHeight(h + 5);
		// keep the menu inside the screen
		if (y + h > Display.main.getHeight()) {
			// Example: on a display 600 high with y = 500 and h = 155, 655 > 600, so y becomes 600
			// - 155 - 10 = 435.
			y = Display.main.getHeight() - h - 10;
		}
		// The check uses 160 rather than the popup width of 150. Example: on a display 800 wide
		// with x = 700, x becomes 630.
		if (x + 160 > Display.main.getWidth()) {
			x = Display.main.getWidth() - 10 - 160;
		}
		// Both offsets get 10 added, so x = 630 gives a left margin of 640.
		setMargin(10+x, y+10, 0, 0);
		
		// Buttons are recreated on every call because the row was emptied above.
		for (int i = 0; i < labels.length; i++) {
			Button btn = new Button(labels[i]);
			btn.setSize(80, 35);
			btn.setHorizontalAlign(HAlign.Center);
			btn.setMargin(0, 5, 0, 0);
			Action l=null;
			switch (i) {
				case 0:
					l = this.firstAction;
					break;
				case 1:
					l = this.secondAction;
					break;
				case 2:
					l = this.thirdAction;
					break;
			}
			btn.setOnClick(l);
			buttonRow.add(btn);
		}
	}
}
