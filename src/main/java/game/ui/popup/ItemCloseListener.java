/*
 * On each run, closes the shared tooltip through TooltipManager and leaves the event unconsumed,
 * so it still reaches the card.
 */
package game.ui.popup;

import app.ui.tooltip.TooltipManager;

import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.unit.Unit;

/**
 * Closes the tooltip of a team card: the close button of the player tooltip, and a touch on any
 * card, before that card opens its own. The touch goes on to the card, so it is not consumed.
 */
final class ItemCloseListener implements Action {

    ItemCloseListener(Unit unit) {
    }

    @Override
    public void perform(ActionContext context) {
        TooltipManager.getInstance().close();
    }
}
