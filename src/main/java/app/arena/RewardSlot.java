/*
 * Builds one treasure tier tile for RewardPanel: a left column with the tier picture and a claim
 * button, and a right column with the tier name, cost, bonus and reward lines. Every value comes
 * from RewardPanel's static tier arrays indexed by tier, so the tier must be 0, 1 or 2.
 * claimButton is left package-visible so that RewardPanel.onRun can enable or disable it.
 */
package app.arena;

import app.res.ResourceLookup;
import client.view.common.SkinFactory;
import com.common.Currency;
import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.graphics.VAlign;
import ui.style.paint.Drawable;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.base.Widget;
import engine.widget.layout.Layout;

final class RewardSlot extends Panel {

    final RewardPanel panel;
    /**
     * Wired to a ClaimClickHandler that sends this tier's id, for example 74 for tier 1.
     */
    Button claimButton;

    RewardSlot(RewardPanel panel, byte tier) {
        this.panel = panel;

        // Default text colour, reused for rewards not paid in currency 1.
        int defaultColor = -1;

        setSizePercent(32, 96);
        setLayout(Layout.HORIZONTAL);
        Panel localPanel2 = new Panel();
        localPanel2.setSizePercent(40, 100);
        localPanel2.setLayout(Layout.VERTICAL);
        addChild(localPanel2);
        Panel localPanel3 = new Panel();
        localPanel3.setSizePercent(60, 100);
        localPanel3.setLayout(Layout.VERTICAL);
        addChild(localPanel3);
        Widget localButton = new Widget();
        localButton.setSizePercent(90, 60);
        // Resources 1530 to 1532 give the pictures for tiers 0 to 2; any other tier leaves no
        // foreground.
        switch (tier) {
            case 0:
                Drawable icon = new Drawable(ResourceLookup.load(1530), (byte) 0);
                localButton.setForeground(icon);
                break;
            case 1:
                Drawable icon2 = new Drawable(ResourceLookup.load(1531), (byte) 0);
                localButton.setForeground(icon2);
                break;
            case 2:
                Drawable icon3 = new Drawable(ResourceLookup.load(1532), (byte) 0);
                localButton.setForeground(icon3);
                break;
        }
        localButton.setBackground(SkinFactory.create(DrawableIds.SLOT_FRAME));
        localPanel2.addChild(localButton);
        claimButton = new Button(GameApp.getInstance().getString(ResourceIds.TREASURE_CLAIM));
        claimButton.setSizePercent(90, 30);
        claimButton.setMargin(0, 5, 0, 0);
        claimButton.setVAlign(VAlign.Top);
        claimButton.addListener(new ClaimClickHandler(panel, claimButton, RewardPanel.tierIds[tier]));
        localPanel2.addChild(claimButton);
        int tierColor;
        // Tier 0 and any unlisted tier use the default colour -1.
        switch (tier) {
            case 1:
                tierColor = -16724737;
                break;
            case 2:
                tierColor = -256;
                break;
            default:
                tierColor = -1;
                break;
        }
        Label tierLabel = new Label(RewardPanel.tierNames[tier], tierColor, 20);
        tierLabel.pack();
        localPanel3.addChild(tierLabel);
        // For tier 2, the cost line reads the cost prefix, 100 and the times suffix.
        Label costLabel = new Label(GameApp.getInstance().getString(ResourceIds.TREASURE_COST_PREFIX) + ((int) RewardPanel.tierCounts[tier]) + GameApp.getInstance().getString(ResourceIds.TIMES_SUFFIX), -1, 18);
        costLabel.setMargin(0, 10, 0, 0);
        costLabel.pack();
        localPanel3.addChild(costLabel);
        Label bonusLabel = new Label(GameApp.getInstance().getString(ResourceIds.BONUS_PREFIX) + "+" + RewardPanel.tierBonuses[tier], -1, 18);
        bonusLabel.pack();
        localPanel3.addChild(bonusLabel);
        // Rewards paid in currency 1 get a distinct colour, while tier 0, which uses currency 0,
        // keeps the default.
        int rewardColor = RewardPanel.tierRewards[tier][0] == 1 ? -1351424 : defaultColor;
        // For tier 1, the line reads the reward prefix, 20 and Currency.NAMES[1].
        Label rewardLabel = new Label(GameApp.getInstance().getString(ResourceIds.REWARD_PREFIX) + ((int) RewardPanel.tierRewards[tier][1]) + Currency.NAMES[RewardPanel.tierRewards[tier][0]], rewardColor, 18);
        rewardLabel.pack();
        localPanel3.addChild(rewardLabel);
    }
}
