/*
 * Sends one request per tap for its match id and consumes the tap; the reply is handled elsewhere.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import com.game.net.ResponseRegistry;
import data.proto.ItemData;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/**
 * The match badge of a bracket node: asks for the pick of that match (17419 with the match id);
 * the 17420 reply opens the match pick dialog.
 */
final class ItemIcon implements Action {
    final ListScreen owner;
    final int matchId;

    ItemIcon(ListScreen owner, int matchId) {
        this.owner = owner;
        this.matchId = matchId;
    }

    @Override
    public final void perform(ActionContext ctx) {
        // Registered before the request goes out, so the pairing of 17419 with 17420 is in place
        // by the time the reply arrives.
        ResponseRegistry.expect((short) 17419, (short) 17420);
        Packet req = Packet.create((short) 17419);
        ItemData data = new ItemData();
        // The request carries only this node's match id.
        data.addValue(matchId);
        req.write(data);
        GameApp.getInstance().getConnection().send(req);
        ctx.consume();
    }
}
