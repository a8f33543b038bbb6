/*
 * Sends only quests in state 0 or 2, and ignores null. The packet code is chosen from the state
 * before prepare and touch run, so those calls cannot change which code is sent.
 */
package app.data.actions;

import com.game.app.GameApp;

import engine.core.net.Packet;
import model.item.ItemData;

/** Acts on a quest: accepts it (state 0, 8246) or hands it in (state 2, 8247). */
public final class PlayerActions {

    private PlayerActions() {
    }

    public static void handle(ItemData quest) {
        if (quest == null || (quest.getState() != 0 && quest.getState() != 2)) {
            return;
        }
        Packet packet = Packet.create((short) (quest.getState() == 0 ? 8246 : 8247));
        quest.prepare();
        quest.touch();
        packet.write(quest);
        GameApp.get().getConnection().send(packet);
    }
}
