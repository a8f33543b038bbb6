/*
 * Rebuilds the reward header from the current VipInfo on every click, then hides the panel's first
 * child and shows the header in its place.
 */
package app.ui.challenge;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.controls.TextButton;
import app.data.cache.VipData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.vip.VipInfo;

/**
 * The reward icon: switches the panel to the reward layout, the VIP header with the level's text
 * and a claim button for each VIP level reached (each sends its claim once).
 */
final class RewardClickListener implements Action {

    final ChallengePanel panel;

    RewardClickListener(ChallengePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac) {
        // State 1 records that the reward layout is the one showing.
        panel.state = 1;
        // The header is created and added only on the first click; later clicks reuse it.
        if (panel.panelA == null) {
            panel.panelA = new ChallengeHeader();
            panel.add(panel.panelA);
        }
        ChallengeHeader header = (ChallengeHeader) panel.panelA;
        VipInfo info = VipData.INSTANCE.getInfo();
        header.detailLabel.setText(info.getLevelDesc());
        // Cleared before refilling, so repeated clicks do not stack duplicate buttons.
        header.spacer.clear();
        // One button per level from 1 up to the current level: level 3 gives VIP1, VIP2 and VIP3,
        // and level 0 gives none.
        for (short level = 1; level <= info.getLevel(); level++) {
            TextButton claim = new TextButton(GameApp.getInstance().getString(ResourceIds.CLAIM) + " VIP" + level);
            // Each button gets its own action holding the header, the button itself and its level.
            claim.setOnClick(new TimedClickAction(header, claim, level));
            header.spacer.addItem(claim);
        }
        // the header shows in the summary's place (root, the panel's first child), as updateView
        // puts the summary back in the header's
        panel.getChild(0).setVisible(false);
        header.setVisible(true);
        ac.consume();
    }
}
