/*
 * Closes the unit detail card by hiding the shared tooltip manager, which is where
 * UnitInfoPanel.showDetail places the card.
 */
package app.mission;

import app.ui.tooltip.TooltipManager;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The detail card's back button: the card goes. */
final class UnitBackHandler implements Action {

    final UnitDetailPanel owner;

    UnitBackHandler(UnitDetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Hiding the tooltip manager closes whatever it currently shows, not only this card.
        TooltipManager.getInstance().hide();
        context.consume();
    }
}
