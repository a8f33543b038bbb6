/*
 * Sends request 8331 to the server connection when its action fires, first raising the loading
 * mask tied to ids 8331 and 8332; RosterScreen attaches it to the clickable count label.
 */
package app.mission;

import com.game.app.Game;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class ContinueHandler implements Action
{
    final RosterScreen screen;
    
    ContinueHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        LoadingMask.showFor((short)8331, (short)8332);
        final Packet request = Packet.create((short)8331);
        Game.getInstance().getConnection().send(request);
    }
}
