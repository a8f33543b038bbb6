/*
 * Handles 0x440E replies for the player info screen. It decodes each reply into a new PendingData
 * and passes it to refresh with the screen's current mode, so the mode stays unchanged. Other
 * types are ignored.
 */
package app.ui.levelcard;

import data.proto.PendingData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;

final class PlayerInfoStateHandler implements Action {
    final PlayerInfoScreen owner;

    PlayerInfoStateHandler(PlayerInfoScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        Packet reply = ((PacketEvent) cx).message;
        switch (reply.getType()) {
            case 0x440E:
                PendingData data = new PendingData();
                reply.read(data);

                PlayerInfoScreen.instance.refresh(data, owner.mode);
                break;
            default:
                break;
        }
    }
}
