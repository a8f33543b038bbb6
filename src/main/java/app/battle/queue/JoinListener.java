/*
 * Reads the reply as a list of queue updates and scans every seat of every update for the player's
 * own id. The message shows only while the screen holds no state data, so later row updates with
 * the same code pass without a message.
 */
package app.battle.queue;

import app.data.player.PlayerStore;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

import msg.common.Entry;
import msg.queue.QueueUpdate;
import msg.queue.QueueUpdateList;

/**
 * Reply handler for 8354 as the answer to a join: while the player has no seat yet, an update
 * that seats them tells them they joined. The same code also carries the polled row changes, which
 * ServerPacketHandler applies.
 */
final class JoinListener implements Action {

    final BattleQueueScreen screen;

    JoinListener(BattleQueueScreen screen) {
        this.screen = screen;
    }

    @Override
    public void perform(ActionContext context) {
        // The stateData check runs first, so with a state already held the packet is never read
        // here.
        if (screen.stateData == null && seated(context)) {
            GameApp.showMessage(GameApp.getInstance().getText(ResourceIds.QUEUE_JOINED));
        }
        context.consume();
    }

    /** Whether an update of the reply seats the player. */
    private static boolean seated(ActionContext context) {
        QueueUpdateList list = new QueueUpdateList();
        ((PacketEvent) context).packet.read(list);
        int self = PlayerStore.instance.getSelf().getId();
        // The scan stops at the first seat holding the player; if only the second of two updates
        // seats them, the first is scanned in full and then true is returned.
        for (QueueUpdate update : list.getUpdates()) {
            for (Entry seat : update.getState().getSeats()) {
                if (seat.getPlayerId() == self) {
                    return true;
                }
            }
        }
        return false;
    }
}
