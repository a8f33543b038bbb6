/*
 * Refreshes one of the two counter labels on `SlotGridPanel` when a select signal arrives. Signal
 * code 4096 rewrites the time label from the player's time points, and 4097 rewrites the gold
 * label from the player's gold. Any other code is ignored. Both values are re-read from the
 * session player, formatted with `VipPanel.formatCount`, and pushed into the label's
 * `ColorTextRenderer`.
 */
package app.pages;

import app.data.session.Session;
import app.ui.paint.ColorTextRenderer;
import game.ui.vip.VipPanel;
import logic.event.client.SelectEvent;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.player.Player;

final class PanelActionListener implements Action {

    final SlotGridPanel owner;

    PanelActionListener(SlotGridPanel panel) {
        owner = panel;
    }

    @Override
    public final void perform(ActionContext context) {
        // The context must be a `SelectEvent`; the cast fails for any other type.
        SelectEvent act = (SelectEvent) context;
        switch (act.code) {
            case 4096:
                Player acc;
                acc = Session.INSTANCE.getPlayer();
                ((ColorTextRenderer) owner.timeLabel.getRenderer()).setText(VipPanel.formatCount(acc.getTimePoints()));
                break;
            case 4097:
                acc = Session.INSTANCE.getPlayer();
                ((ColorTextRenderer) owner.goldLabel.getRenderer()).setText(VipPanel.formatCount(acc.getGold()));
                break;
        }
    }
}
