/*
 * Handles the team slot packets for one team panel. A full refresh is read into the shared
 * RefreshAction state, and then the panel's onRun runs. Any other opcode is read as a partial
 * update, applied to that shared state and then handed to the panel. The event is consumed on both
 * paths.
 */
package game.ui.team;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

import model.team.TeamUpdate;

/**
 * The team slot events: 13393 brings the slots of every roster entry (the reply to 13392), which
 * fill the tabs; 13394 brings changes of slots, applied to the rows shown.
 */
final class TeamEventListener implements Action {

    final TeamPanel owner;

    TeamEventListener(TeamPanel owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        // The cast assumes this action is registered only for packet events.
        Packet packet = ((PacketEvent) context).packet;
        if (packet.getOpcode() == 13393) {
            packet.read(RefreshAction.INSTANCE);
            owner.onRun();
        } else {
            // Every opcode other than 13393 lands here and is read into a fresh TeamUpdate.
            TeamUpdate update = new TeamUpdate();
            packet.read(update);
            // The shared state takes the update before the panel does, so both hold the same
            // change by the time this returns.
            RefreshAction.INSTANCE.apply(update);
            owner.applyUpdate(update);
        }
        context.consume();
    }
}
