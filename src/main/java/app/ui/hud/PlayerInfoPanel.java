/*
 * Builds one shared pop-up window that shows a player's name, relation type, level, prestige and
 * gender, plus an avatar and an action button chosen by the player's state. The constructor lays
 * out a portrait on the left, an overlay box on the right holding a column of detail rows, and a
 * bottom row with the action and back buttons. showPlayer refills the detail column and rewires
 * the action button to a JoinRequestHandler, which sends the request and closes this same
 * instance.
 */
package app.ui.hud;

import com.game.app.Drawables;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.calnodor.PlayerText;

import app.res.ResourceLookup;
import app.social.UserDirectory;
import app.ui.skin.Skins;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Panel;
import gui.widget.TextBlock;
import gui.widget.Window;
import gui.widget.base.View;
import engine.widget.layout.LayoutMode;
import model.item.ItemData;
import model.user.UserProfile;

public final class PlayerInfoPanel extends Window {
	/**
	 * Both label tables are read from GameApp when the class loads, so GameApp's instance and
	 * strings must be ready before PlayerInfoPanel is first used.
	 */
	public static final String[] statusLabels = { GameApp.getInstance().getString(ResourceIds.TYPE_FRIEND),
			GameApp.getInstance().getString(ResourceIds.TYPE_CLOSE_FRIEND), GameApp.getInstance().getString(ResourceIds.TYPE_STRANGER) };
	public static final String[] actionLabels= {GameApp.getInstance().getString(ResourceIds.INVITE),
		GameApp.getInstance().getString(ResourceIds.CONFIRM)};
	
	/**
	 * Eagerly created shared instance; JoinRequestHandler closes this one after sending.
	 */
	public static PlayerInfoPanel instance= new PlayerInfoPanel();

	private View portrait;
	private Panel infoBox, detailsBox;
	private Panel actionBox;
	private Button actionButton;
	private Button backButton;
	
	public PlayerInfoPanel() {
		setSizePercent(65, 65);
		setBackground(Skins.get(Drawables.PANEL_BG));
		setAlign(HAlign.Center, VAlign.Center);
		setLayer(Layer.top);

		portrait = new View();
		portrait.setSize(150, 150);
		portrait.setMargins(-50, 5, 0, 0);
		addChild(portrait);

		infoBox = new Panel();
		infoBox.setSizePercent(76, 96);
		infoBox.setAlign(HAlign.Right, VAlign.Center);
		infoBox.setLayout(LayoutMode.OVERLAY);
		addChild(infoBox);

		detailsBox = new Panel();
		detailsBox.setSizePercent(100, 70);
		detailsBox.setLayout(LayoutMode.COLUMN);
		infoBox.add(detailsBox);

		actionBox = new Panel();
		actionBox.fillWidth();
		actionBox.setHeightPercent(15);
		actionBox.setLayout(LayoutMode.ROW_CENTER);
		actionBox.setVAlign(VAlign.Bottom);
		addChild(actionBox);

		actionButton = new Button();
		actionButton.setVAlign(VAlign.Center);
		actionButton.setSize(80, 30);
		actionBox.add(actionButton);
		actionButton.setVisible(false);

		backButton = new Button(GameApp.getInstance().getString(ResourceIds.BACK));
		backButton.setVAlign(VAlign.Center);
		backButton.setSize(80, 30);
		backButton.setMargins(20, 0, 0, 0);
		// The back button's handler holds this panel, so it closes whichever instance built it.
		backButton.setOnClick(new PanelCloseHandler(this));
		actionBox.add(backButton);
	}

	public void showPlayer(ItemData playerData) {
		// Clearing first lets the same panel be reused for another player without stacking rows.
		detailsBox.removeAll();
		// getType() indexes statusLabels directly, so it must be 0, 1 or 2; any other value throws
		// ArrayIndexOutOfBoundsException.
		Label name = new Label(playerData.getName()+"("+statusLabels[playerData.getType()]+")",
				0xFFF5E49F, 20);
		name.fillWidth();
		name.wrapText();
		detailsBox.add(name);

		TextBlock levelText = new TextBlock(playerData.getLevelText(), 0xFFFFFFFF, 18);
		levelText.fillWidth();
		levelText.wrapText();
		detailsBox.add(levelText);

		Label textprestige = new Label(GameApp.getInstance().getString(ResourceIds.PRESTIGE), 0xFFF5E49F, 20);
		textprestige.fillWidth();
		textprestige.wrapText();
		detailsBox.add(textprestige);

		TextBlock prestige = new TextBlock(PlayerText.prestige(playerData), 0xFFFFFFFF,
				18);
		prestige.fillWidth();
		prestige.wrapText();
		prestige.setMargins(0, 3, 0, 0);
		detailsBox.add(prestige);

		Label textgender = new Label(GameApp.getInstance().getString(ResourceIds.GENDER), 0xFFF5E49F, 20);
		textgender.fillWidth();
		textgender.wrapText();
		textgender.setMargins(0, 3, 0, 0);
		detailsBox.add(textgender);

		TextBlock gender = new TextBlock(PlayerText.gender(playerData), 0xFFFFFFFF,
				18);
		gender.fillWidth();
		gender.wrapText();
		detailsBox.add(gender);

		// State 0 shows the invite label and takes the avatar from the requester id, state 2 shows
		// the confirm label with the player's own id, and state 1 hides the button; in each case
		// the profile returned by find is dereferenced directly, so it must not be null.
		if (playerData.getState() == 0) {
			actionButton.setText(actionLabels[0]);
			actionButton.setOnClick(new JoinRequestHandler(playerData));
			actionButton.setVisible(true);
			UserDirectory.getInstance();
			UserProfile user = UserDirectory.find(playerData.getRequesterId());
			portrait.setBackground(new ImageDrawable(
					ResourceLookup.getAvatar(user.getAvatarId()), (byte) 0));
		} else if (playerData.getState() == 2) {
			actionButton.setText(actionLabels[1]);
			actionButton.setOnClick(new JoinRequestHandler(playerData));
			actionButton.setVisible(true);
			UserDirectory.getInstance();
			UserProfile user = UserDirectory.find(playerData.getPlayerId());
			portrait.setBackground(new ImageDrawable(
					ResourceLookup.getAvatar(user.getAvatarId()), (byte) 0));
		} else if (playerData.getState() == 1) {
			actionButton.setVisible(false);
			UserDirectory.getInstance();
			UserProfile user = UserDirectory.find(playerData.getPlayerId());
			portrait.setBackground(new ImageDrawable(
					ResourceLookup.getAvatar(user.getAvatarId()), (byte) 0));
		}
	}
}
