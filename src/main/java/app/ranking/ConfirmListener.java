/*
 * Sends the paid opponent refresh, request 8275, with no body. Its reply, 24578, is registered
 * first.
 */
package app.ranking;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The paid refresh next to its cost: asks for new opponents (8275), answered by 24578. */
final class ConfirmListener implements Action {

    final MainScreen owner;

    ConfirmListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Request and reply use different ids. The tracker must be told 24578 is the answer, or
        // that reply is not matched to this request.
        RequestTracker.expect((short) 8275, (short) 24578);
        GameApp.getInstance().getConnection().send(Packet.create((short) 8275));
        context.consume();
    }
}
