/*
 * Sends a single-item request chosen by the entry's quantity: 1 sends packet 12550 and 2 sends
 * packet 12551, both with the item id and a count of 1, while other quantities send nothing. The
 * event is consumed in every case.
 */
package app.arena;

import com.game.app.GameApp;
import data.event.PlayerInfo;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class RewardSendListener implements Action {

    final RewardEntry entry;

    RewardSendListener(RewardEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void handle(ActionContext paramActionContext) {
        switch (entry.quantity) {
            case 1: {
                Packet localMessage = Packet.create((short) 12550);
                PlayerInfo localPlayerInfo = new PlayerInfo();
                // Narrowing to short wraps ids above 32767; for example, 40000 becomes -25536.
                localPlayerInfo.setItemId((short) entry.itemId);
                // The count sent is fixed at 1 whatever the quantity, which only selects the
                // packet type.
                localPlayerInfo.setCount(1);
                localMessage.write(localPlayerInfo);
//Gửi tin nhắn
                GameApp.getInstance().getConnection().send(localMessage);
                break;
            }
            case 2: {
                Packet localMessage = Packet.create((short) 12551);
                PlayerInfo localPlayerInfo = new PlayerInfo();
                localPlayerInfo.setItemId((short) entry.itemId);
                localPlayerInfo.setCount(1);
                localMessage.write(localPlayerInfo);
//Gửi tin nhắn
                GameApp.getInstance().getConnection().send(localMessage);
                break;
            }
            default:
                break;
        }
        paramActionContext.consume();
    }
}
