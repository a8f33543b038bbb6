/*
 * Leave-button action: registers command 17413 with its paired 17414 in RequestTracker, then sends
 * a 17413 packet over the app connection; ParentScreen routes 17414 to ResultHandler.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class LeaveAction implements Action {
    final ParentScreen owner;

    LeaveAction(ParentScreen parentScreen) {
        super();
        this.owner = parentScreen;
    }

    @Override
    public final void perform(ActionContext ctx) {
        Packet message;
        RequestTracker.track((short) 17413, (short) 17414);
        message = Packet.create((short)17413);
        GameApp.getInstance().getConnection().send(message);
    }
}
