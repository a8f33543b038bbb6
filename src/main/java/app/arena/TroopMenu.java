/*
 * Singleton popup that lists actions for one unit. show records the unit, titles the menu with its
 * name, rebuilds one button per option byte, clamps the menu's position to the screen and displays
 * it. The four action objects read the stored unit when clicked. Option bytes index both the label
 * table and the listener switch, so the two orders must match.
 */
package app.arena;

import game.ui.image.Images;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.core.display.Display;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.ui.Anchor;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.ui.PopupMenu;
import engine.widget.layout.Layout;
import model.social.UnitInfo;

public final class TroopMenu extends PopupMenu {
	/**
	 * By resource id: index 0 is move, 1 invite, 2 attack and 3 report; option bytes outside 0 to
	 * 3 throw in show before the switch is reached.
	 */
	public static final String[] menuLabels = new String[] { GameApp.getInstance().getString(ResourceIds.MENU_MOVE), GameApp.getInstance().getString(ResourceIds.MENU_INVITE), GameApp.getInstance().getString(ResourceIds.MENU_ATTACK), GameApp.getInstance().getString(ResourceIds.MENU_REPORT) };
	public static TroopMenu instance = new TroopMenu();
	/**
	 * Set by show and read by every action, so it must be set before any button is clicked.
	 */
	UnitInfo unit;
	private Label titleLabel;
	private Panel buttonList;

	private Action moveListener = new MoveListener(this),
		inviteListener = new SendInviteListener(this),
		attackListener = new AttackListener(this),
		reportListener = new ReportListener(this);

	private TroopMenu() {
		this.setSize(160, 100);
		this.setLayout(Layout.VERTICAL);
		this.setBackgroundImage(Images.get(ImageIds.MENU_BACKGROUND));
		this.setAnchor(Anchor.top);
		Panel header = new Panel();
		header.setSize(160, 30);
		this.addSection(header);
		this.titleLabel = new Label("");
		this.titleLabel.setColor(-1);
		this.titleLabel.setFontSize(20);
		this.titleLabel.alignText(HAlign.Center, VAlign.Center);
		this.titleLabel.setAutoSize();
		header.add(this.titleLabel);
		Button closeButton = new Button();
		closeButton.setHAlign(HAlign.Right);
		closeButton.setVAlign(VAlign.Top);
		closeButton.setSize(48, 48);
		// Negative margins push the close button partly past the header's corner.
		closeButton.setMargin(0, -12, -12, 0);
		closeButton.setImages(Images.get(ImageIds.CLOSE_BUTTON), Images.get(ImageIds.CLOSE_BUTTON_PRESSED), null);
		closeButton.setOnClick(new CloseMenuListener(this));
		header.add(closeButton);
		this.buttonList = new Panel();
		this.buttonList.setScrollable();
		this.buttonList.setMargin(0, 5, 0, 0);
		this.buttonList.setLayout(Layout.VERTICAL_TOP);
		this.addSection(this.buttonList);
	}

	public final void show(UnitInfo unit, byte[] options, int x, int y) {
		this.unit = unit;
		this.titleLabel.setText(unit.getName());
		this.buttonList.removeAll();
		// Worked example: three options give 35 + 3 * 40 = 155 pixels for the list.
		int listHeight = 35 + options.length * 40;
		this.buttonList.setHeight(listHeight);
		// Keep the menu inside the screen
		int top = y;
		// With y 500 on a display 600 high, 655 overflows, so top becomes 600 - 155 - 10 = 435;
		// the width check does the same with the fixed 160-pixel menu width.
		if (y + listHeight > Display.current.getHeight()) {
			top = Display.current.getHeight() - listHeight - 10;
		}

		int left = x;
		if (x + 160 > Display.current.getWidth()) {
			left = Display.current.getWidth() - 10 - 160;
		}

		// The menu is 5 pixels taller than its list, and both clamped coordinates gain 10 in the
		// margin.
		this.setHeight(listHeight + 5);
		this.setMargin(left + 10, top + 10, 0, 0);

		for (int i = 0; i < options.length; ++i) {
			Button button = new Button(menuLabels[options[i]]);
			button.setSize(80, 35);
			button.setHAlign(HAlign.Center);
			button.setMargin(0, 5, 0, 0);
			Action listener = null;
			switch (options[i]) {
				case 0:
					listener = this.moveListener;
					break;
				case 1:
					listener = this.inviteListener;
					break;
				case 2:
					listener = this.attackListener;
					break;
				case 3:
					listener = this.reportListener;
			}

			button.setOnClick(listener);
			this.buttonList.add(button);
		}

		// Buttons are rebuilt on every call, so buttons from earlier calls never remain.
		this.show();
	}
}
