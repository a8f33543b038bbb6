package app.arena;

import com.game.app.GameApp;
import data.event.PlayerInfo;
import ui.event.core.ActionContext;
import ui.event.listener.Action;
import ui.event.message.Message;

/**
 * Always sends 12547 for the entry's item with count 1, whatever its quantity.
 */
final class ClaimAllListener implements Action {

    final RewardEntry entry;

    ClaimAllListener(RewardEntry entry) {
        this.entry = entry;
    }

    @Override
    public final void handle(ActionContext paramActionContext) {
        Message localMessage = Message.create((short) 12547);
        PlayerInfo localPlayerInfo = new PlayerInfo();
        localPlayerInfo.setItemId((short) entry.itemId);
        localPlayerInfo.setCount(1);
        localMessage.write(localPlayerInfo);
// Gửi tin nhắn
        GameApp.getInstance().getConnection().send(localMessage);
        paramActionContext.consume();
    }
}
