/*
 * One reusable row of the upgrade list, holding the name and level, a rich-text detail block and
 * an upgrade button. UpgradeScreen assigns data and calls refresh, which rebuilds all the text and
 * the button state from the current player; refreshButton repeats only the level and gold checks.
 * Both methods need data to be set first, and they need the player to have a character whenever
 * the required level is above 0. The button's UpgradeConfirmListener reads data and upgradeButton
 * from this row.
 */
package app.ui.upgrade;

import app.data.game.GameData;
import app.res.ResourceLookup;
import app.ui.skin.Skins;
import app.controls.TextButton;

import com.game.app.GameApp;
import com.game.app.ResIds;
import com.game.app.StringIds;

import engine.event.listener.EventListener;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.drawable.ImageBackground;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.base.Widget;
import engine.widget.layout.Arrangement;
import engine.view.layout.Direction;

import model.player.Player;
import model.player.Upgrade;

/**
 * Single row of the upgrade list: icon and name, details and the upgrade button.
 */
final class UpgradeItemRow extends Panel {
    /**
     * Assigned by UpgradeScreen.onRun; must be set before either refresh method is called.
     */
    Upgrade data;

    final EventListener clickListener = new UpgradeConfirmListener(this);

    Widget icon;
    Label nameLabel;
    RichLabel detailLabel;
    TextButton upgradeButton;

    UpgradeItemRow() {
        super();
        // Uses the screen's shared background, so UpgradeScreen.INSTANCE must exist before a row
        // is built; the bitmap it draws is loaded on show and released on hide.
        setBackground(UpgradeScreen.INSTANCE.background);
        setDirection(Direction.VERTICAL);
        fillWidth();

        setInset(32);
        setPadding(5);
        setSpacing(2);
        setHeight(190);

        // now add children
        Panel row = new Panel(Arrangement.INLINE);
        row.wrapHeight();
        row.setHeight(50);

        // item name and icon block
        icon = new Widget();
        icon.wrapWidth();
        icon.setBackground(Skins.get(ResIds.iconFrame));
        icon.setPadding(5);
        icon.setSpacing(2);
        row.addChild(icon);
        nameLabel = new Label("", -1, 20);
        nameLabel.setAlign(HAlign.Center, VAlign.Center);
        row.addChild(nameLabel);
        addChild(row);

        // detail block
        detailLabel = new RichLabel("", 0xFF00EB61, 18);
        detailLabel.wrapHeight();
        detailLabel.wrapWidth();
        addChild(detailLabel);

        upgradeButton = new TextButton(GameApp.get().getString(StringIds.upgrade), -1, 20);
        upgradeButton.setAlign(HAlign.Center, VAlign.Bottom);
        upgradeButton.setButtonPadding(12, 6);
        upgradeButton.setOnClickListener(clickListener);
        addChild(upgradeButton);
    }

    /** Renew view content and upgrade status */
    public final void refresh() {
        final Player player = GameData.instance.getPlayer();
        // A required level of 0 means no requirement; a required level below 0 always counts as not
        // met, so such an upgrade can never be bought.
        final boolean levelOk = data.getRequiredLevel() == 0 || data.getRequiredLevel() > 0
            && player.getCharacters()[0].getLevel() >= data.getRequiredLevel();
        // The same gold check appears in refreshButton, so the two methods must stay in step.
        final boolean goldOk = player.getGold() >= data.getCost();
        icon.setContent(new ImageBackground(ResourceLookup.getIcon(data.getIconId()), (byte) 0));
        nameLabel.setText(data.getName() + " (" + (int) data.getLevel() + GameApp.get().getString(StringIds.levelUnit) + ")");

        final StringBuilder detail = new StringBuilder(data.getDescription());
        // Example: with a required level of 10 and the first character at level 8, the 10 is shown
        // in red, the gold part stays plain if affordable, and the button is disabled.
        if (data.getRequiredLevel() > 0) {
            detail.append("\n@{#FFFFFFFF}" + GameApp.get().getString(StringIds.requirements) +  "\n");
            detail.append(" " + GameApp.get().getString(StringIds.levelRequirement));
            if (levelOk)
                detail.append(data.getRequiredLevel()).append(GameApp.get().getString(StringIds.levelUnit));
            else detail.append("@{#FFFF0000}").append(data.getRequiredLevel()).append("@{#FFFFFFFF}" + GameApp.get().getString(StringIds.levelUnit));

            detail.append("," + GameApp.get().getString(StringIds.goldRequirement));
            if (goldOk)
                detail.append(data.getCost()).append(GameApp.get().getString(StringIds.goldUnit));
            else detail.append("@{#FFFF0000}").append(data.getCost()).append("@{#FFFFFFFF}" + GameApp.get().getString(StringIds.goldUnit));
        } else if (data.getRequiredLevel() == 0)
            detail.append("\n@{#FFFFFFFF}" + GameApp.get().getString(StringIds.noRequirement));

        detailLabel.setText(detail.toString());
        // Enabled only when both checks pass; UpgradeConfirmListener sends nothing while the
        // button is disabled.
        upgradeButton.setEnabled(levelOk && goldOk);
    }

    /**
     * Updates only the enabled state of the upgrade button.
     */
    final void refreshButton() {
        final Player player = GameData.instance.getPlayer();
        final boolean levelOk = data.getRequiredLevel() == 0 || data.getRequiredLevel() > 0
            && player.getCharacters()[0].getLevel() >= data.getRequiredLevel();
        final boolean goldOk = player.getGold() >= data.getCost();
        upgradeButton.setEnabled(levelOk && goldOk);
    }
}
