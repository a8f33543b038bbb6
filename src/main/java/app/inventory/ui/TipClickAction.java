/*
 * Shows the bound entry's tooltip in a TipBackground, anchored 5 left of the intellect link's
 * right edge at its top, with insets of 5 on each side, and consumes the click.
 */
package app.inventory.ui;

import android.graphics.Rect;
import app.ui.tooltip.TooltipManager;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import core.entity.Entry;

final class TipClickAction implements Action {
    final Entry item;
    final DetailPanel panel;

    TipClickAction(DetailPanel detailPanel, Entry entry) {
        this.panel = detailPanel;
        this.item = entry;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        Rect bounds = this.panel.detailButton.getBounds();
        TooltipManager.getInstance().showAtView(new TipBackground(this.item.getTooltip()), bounds.right - 5, bounds.top);
        TooltipManager.getInstance().setInsets(5, 5, 5, 5);
        actionContext.consume();
    }
}
