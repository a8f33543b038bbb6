/*
 * Panel showing one player's portrait, name and level on the score screen. The constructor lays
 * out a 50 by 50 avatar and two outlined single-line labels with placeholder text. setPlayer fills
 * them from an Entry, or clears and hides the panel when given null.
 */
package app.dialog;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.res.ResourceLookup;
import app.ui.style.GradientBackground;
import engine.graphics.Drawable;
import engine.graphics.VAlign;
import engine.style.drawable.ImageBackground;
import engine.widget.Container;
import engine.widget.Label;
import engine.widget.base.Component;
import core.entity.Entry;

final class PlayerStatusPanel extends Container {
	final ScoreScreen owner;
	Entry player;
	Component avatar;
	Label nameLabel;
	Label levelLabel;

	public PlayerStatusPanel(ScoreScreen owner) {
		this.owner = owner;
		setWidth(100);
		setVerticalAlign(VAlign.Center);
		setMargins(4, 0, 0, 0);
		setBackground(new GradientBackground(0x7F000000, 0xFF775D3C));
		setMinHeight(28);

		avatar = new Component();
		avatar.setVerticalAlign(VAlign.Center);
		avatar.setSize(50, 50);
		avatar.setMargins(5, 0, 0, 0);
		add(avatar);

		nameLabel = new Label(" ", 0xFFFFFF00, 18);
		nameLabel.setSingleLine();
		nameLabel.enableOutline();
		nameLabel.setOutlineColor(0xFF000000);
		nameLabel.setMargins(60, 5, 0, 0);
		add(nameLabel);

		// Placeholder level text, shown until setPlayer replaces it.
		levelLabel = new Label(new StringBuffer().append("10")
				.append(GameApp.get().getString(ResourceIds.LEVEL_SUFFIX)).toString(), 0xFFFF00FF, 18);
		levelLabel.setSingleLine();
		levelLabel.enableOutline();
		levelLabel.setOutlineColor(0xFF000000);
		// The level label's top offset is computed once, from the name label's current height plus
		// 10, so the level sits below the name line.
		levelLabel.setMargins(60, nameLabel.getHeight() + 10, 0, 0);
		add(levelLabel);
	}

	final void setPlayer(Entry player) {
		this.player = player;
		if (this.player == null) {
			// A null player clears every field before the panel is hidden, so a later non-null
			// call starts from empty text.
			avatar.setBackground((Drawable) null);
			nameLabel.setText("");
			levelLabel.setText("");
			setVisible(false);
		} else {
			avatar.setBackground(new ImageBackground(ResourceLookup.getPortrait(player.getPortraitId()), (byte) 0));
			nameLabel.setText(player.getName());
			// The int cast makes append print the level as a number. A level of 7 yields "7"
			// followed by the level suffix.
			levelLabel.setText(new StringBuffer().append((int) player.getLevel())
					.append(GameApp.get().getString(ResourceIds.LEVEL_SUFFIX)).toString());
			setVisible(true);
		}
	}

}
