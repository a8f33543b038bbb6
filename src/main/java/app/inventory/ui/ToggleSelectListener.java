/*
 * Flips full-transfer mode when the check icon or its label is clicked, and keeps the icon in step
 * with the selecting flag. Without a chosen target the mode is forced off and a notice is shown
 * instead.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.widget.CheckIcons;

final class ToggleSelectListener implements Action {
    final MarketScreen screen;

    ToggleSelectListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        boolean toggled = false;
        if (this.screen.targetItem == null) {
            GameApp.showToast(GameApp.get().getText(ResourceIds.noTargetChosen));
            this.screen.selecting = false;
            this.screen.selectIcon.setBackground(CheckIcons.unchecked);
        } else {
            // toggled ends up as the negation of selecting, so each click alternates between
            // checked and unchecked.
            if (!this.screen.selecting) {
                toggled = true;
            }

            this.screen.selecting = toggled;
            if (this.screen.selecting) {
                this.screen.selectIcon.setBackground(CheckIcons.checked);
            } else {
                this.screen.selectIcon.setBackground(CheckIcons.unchecked);
            }

            // Re-requesting the target's stats makes TradeResultListener recompute the preview for
            // the new mode.
            this.screen.setTarget(this.screen.targetItem);
        }

        context.consume();
    }
}
