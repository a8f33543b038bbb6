/*
 * Click action for the invite screen's accept button. It registers the 0x4414/0x4415 pair with
 * ReplyWait and sends a 0x4414 request with no body written. The 0x4415 reply reaches
 * InviteStateHandler through the screen's listener.
 */
package app.ui.levelcard;

import com.game.app.App;
import com.game.duel.ReplyWait;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

/** invite open listener */
final class InviteOpenHandler implements Action {

    final InviteScreen owner;

    InviteOpenHandler(InviteScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        // wait for reply
        ReplyWait.expect((short) 0x4414, (short) 0x4415);

        // query join result
        Packet req = Packet.create((short) 0x4414);
        App.getInstance().getNetwork().send(req);
    }
}
