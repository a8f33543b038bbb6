/*
 * Runs on request event 8331, the id that ContinueHandler and ExitHandler send, as registered by
 * RosterScreen: it hides the loading mask, shows the localized leave message and consumes the
 * context.
 */
package app.mission;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class LeaveHandler implements Action
{
    final RosterScreen screen;
    
    LeaveHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        LoadingMask.hide();
        Game.showMessage(Game.getInstance().getText(ResourceIds.LEAVE_MESSAGE));
        actionContext.consume();
    }
}
