/*
 * Refreshes the newly shown page, cast to TradeSlotRow, only when the owner has a selected group.
 * A null context is accepted, in which case nothing is consumed.
 */
package app.inventory.ui;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A tab switch in the formation window: the page now shown is refreshed for the selected stage. */
final class TabSwitchHandler implements Action {

    final FormationPanel owner;

    TabSwitchHandler(FormationPanel owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        if (owner.selectedGroup != null) {
            ((TradeSlotRow) owner.tabs.getPage(owner.tabs.getSelectedIndex())).refresh();
        }
        if (context != null) {
            context.consume();
        }
    }
}
