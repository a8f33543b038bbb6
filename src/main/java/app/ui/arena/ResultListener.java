/*
 * Handles packet 13569 for ArenaPanel. It reads the packet into an ArenaInfo and pushes the values
 * into the panel's widgets: slot states and tips and the cleared flag go to the map, rank and
 * points to the indicator, the remaining count to the status line, and one stat to each value
 * label.
 */
package app.ui.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import model.arena.ArenaInfo;

final class ResultListener implements Action
{
    final ArenaPanel panel;

    ResultListener(ArenaPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        // Registered through addPacketListener, so the context is cast to a PacketEvent to reach
        // the packet.
        Packet request = ((PacketEvent)ac).packet;
        ArenaInfo result = new ArenaInfo();
        request.read(result);

        panel.arenaView.setSlotLabels(result.getCurrentStage(), result.getStageTips());
        // Runs after setSlotLabels; when the flag changes to true, the cleared animation starts
        // and the slots stay hidden until it ends.
        panel.arenaView.setCleared(result.isCleared());

        panel.rankingLabelBox.setRank(result.getRank());
        panel.rankingLabelBox.setPoints(result.getPoints());

        panel.statusLabel.setText(GameApp.getInstance().getString(ResourceIds.ARENA_STATUS_PREFIX) + (int)result.getRemaining() + GameApp.getInstance().getString(ResourceIds.ARENA_STATUS_SUFFIX));

        // rs needs at least as many entries as slotLabels, which is fourteen.
        final int[] rs = result.getStats();
        for (int i = 0; i < panel.slotLabels.length; ++i) {
            panel.slotLabels[i].setText("" + rs[i]);
        }
    }
}
