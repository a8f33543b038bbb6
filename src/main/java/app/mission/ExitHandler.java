/*
 * Raises the plain loading mask, sends request 8331 and then consumes the action context;
 * RosterScreen attaches it to the exit button.
 */
package app.mission;

import com.game.app.Game;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class ExitHandler implements Action
{
    final RosterScreen screen;
    
    ExitHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        LoadingMask.show();
        final Packet request = Packet.create((short)8331);
        Game.getInstance().getConnection().send(request);
        actionContext.consume();
    }
}
