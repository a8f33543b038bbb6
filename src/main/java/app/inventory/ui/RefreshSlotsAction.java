/*
 * Redraws the FormationPanel, then re-enables every button on the selected tab page. The page must
 * be a TradeSlotRow, and the loop runs to rows.length, so buttons needs at least as many entries.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class RefreshSlotsAction implements Action {
    final FormationPanel parent;

    RefreshSlotsAction(FormationPanel formationPanel) {
        this.parent = formationPanel;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        this.parent.onRun();
        int selected = this.parent.tabs.getSelectedIndex();
        TradeSlotRow formationGroup = (TradeSlotRow) this.parent.tabs.getPage(selected);
        for (int i = 0; i < formationGroup.rows.length; i++) {
            formationGroup.buttons[i].setEnabled(true);
        }
    }
}
