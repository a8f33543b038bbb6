/*
 * A singleton popup that lists actions for one chosen player, placed near a given point. show
 * stores the player in selected, picks which options apply, sizes and places the popup, and
 * rebuilds one button per option. The three listener classes read selected when clicked and close
 * the popup. Option numbers index both menuLabels and the listener switch, so the two must keep
 * the same order.
 */
package app.ranking;

import app.ui.skin.Skin;

import client.data.cache.PlayerData;

import com.game.app.GameClient;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.GameView;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.ui.Anchor;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.layout.Layouts;

import model.player.Player;

public final class SelectionPanel extends Screen {
	public static final String[] menuLabels;
	
	private Action primaryListener = new JoinListener(this);
	private Action secondaryListener = new RequestListener(this);
	/**
	 * Set only by show. The option listeners read it, so show must run before any option button is
	 * clicked.
	 */
	Player selected;
	
	private Action tertiaryListener = new ReturnListener(this);
	private Label titleLabel;
	private Panel optionPanel;
	
	static {
		// Texts are looked up once at class load. This block runs before instance is created
		// because it comes first in the source.
		menuLabels = new String[] { GameClient.instance().text(ResourceIds.MENU_VIEW), GameClient.instance().text(ResourceIds.MENU_REQUEST), GameClient.instance().text(ResourceIds.MENU_CHAT) };
	}
	
	public static SelectionPanel instance = new SelectionPanel();
	
	private SelectionPanel() {
		setSize(0xa0, 100);
		setLayout(Layouts.CENTER_COLUMN);
		setBackground(Skin.image(ImageIds.PANEL_FRAME));
		setAnchor(Anchor.top);
		Panel headerPanel = new Panel();
		headerPanel.setSize(0xa0, 30);
		attach(headerPanel);

		titleLabel = new Label("");
		titleLabel.setColor(0xffffffff);
		titleLabel.setFontSize(20);
		titleLabel.setTextAlignment(HAlign.Center, VAlign.Center);
		titleLabel.wrapContent();
		headerPanel.add(titleLabel);
		

		Button closeButton = new Button();
		closeButton.setHorizontalAlign(HAlign.Right);
		closeButton.setSize(48, 48);
		closeButton.setMargins(0, -12, -12, 0);
		closeButton.setImages(Skin.image(ImageIds.CLOSE_ICON), Skin.image(ImageIds.CLOSE_ICON_PRESSED), null);
		closeButton.setOnClick(new CloseListener(this));
		headerPanel.add(closeButton);
		optionPanel = new Panel();
		optionPanel.fillWidth();
		optionPanel.setMargins(0, 5, 0, 0);
		optionPanel.setLayout(Layouts.VERTICAL);
		attach(optionPanel);
	}

	/**
	 * Shows the options for the given player next to the given position,
	 * kept inside the visible area.
	 */
	public final void show(Player player, int x, int y) {
		selected = player;
		titleLabel.setText(player.getCharacters()[0].getName());
		byte[] options;
		if (player.getId() == PlayerData.INSTANCE.self().getId()) {
			// The player's own entry gets only option 0; anyone else gets options 0, 1 and 2.
			options = new byte[] { 0 };
		} else {
			options = new byte[] { 0, 1, 2 };
		}
		// 40 per button plus 35, so one option gives 75 and three give 155.
		int panelHeight = options.length * 40 + 35;
		optionPanel.setHeight(panelHeight);
		// If the popup would pass the bottom edge, it moves up to end 10 above it. With view
		// height 480, y 400 and height 155, y becomes 315.
		int adjustedY = y + panelHeight > GameView.INSTANCE.getViewHeight() ? GameView.INSTANCE
				.getViewHeight() - panelHeight - 10 : y;
		// The same clamp applies horizontally using the fixed width of 160 (0xa0). With view width
		// 800 and x 700, x becomes 630.
		int adjustedX = x + 160 > GameView.INSTANCE.getViewWidth() ? GameView.INSTANCE.getViewWidth() - 10 - 160
				: x;
		// The extra 5 applies only to the popup's own height; the option panel already got the
		// value without it.
		panelHeight += 5;
		setHeight(panelHeight);
		// Both coordinates get a further 10 offset, so an adjusted x of 630 becomes a left margin
		// of 640.
		setMargins(adjustedX + 10, adjustedY + 10, 0, 0);
		// Buttons from the previous show are removed first, so options never pile up.
		optionPanel.removeAll();
		for (int index = 0; index < options.length; index++) {
			Button button1 = new Button(menuLabels[options[index]]);
			button1.setSize(80, 35);
			button1.setHorizontalAlign(HAlign.Center);
			button1.setMargins(0, 5, 0, 0);
			Action listener = null;
			switch (options[index]) {
			case 0:
				listener = primaryListener;
				break;
			case 1:
				listener = secondaryListener;
				break;
			case 2:
				listener = tertiaryListener;
				break;
			}
			button1.setOnClick(listener);
			optionPanel.add(button1);
		}
	}
}
