package app.mission;

import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/**
 * Drops the mask on request 8332 and does nothing else.
 */
final class RefreshHandler implements Action
{
    final RosterScreen screen;
    
    RefreshHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        LoadingMask.hide();
        actionContext.consume();
    }
}
