/*
 * Sends packet type 12547 carrying the entry's item id with a count of 1 when its action fires,
 * then consumes the event so it goes no further.
 */
package app.arena;

import com.game.app.GameApp;
import data.event.PlayerInfo;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class ClaimAllListener implements Action {

    final RewardEntry entry;

    ClaimAllListener(RewardEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void handle(ActionContext paramActionContext) {
        Packet localMessage = Packet.create((short) 12547);
        PlayerInfo localPlayerInfo = new PlayerInfo();
        // The int id is narrowed to short, so ids above 32767 wrap; for example, 40000 becomes
        // -25536.
        localPlayerInfo.setItemId((short) entry.itemId);
        localPlayerInfo.setCount(1);
        localMessage.write(localPlayerInfo);
// Gửi tin nhắn
        GameApp.getInstance().getConnection().send(localMessage);
        paramActionContext.consume();
    }
}
