/*
 * A fresh Team is first read from the packet only to learn its owner. When that owner is the
 * session's player, the packet is read into the shared GameState team, which screens keep a
 * reference to, and the refresh then goes through StoreListener's gate.
 */
package app.data.state;

import app.data.session.Session;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.team.Team;

/**
 * A team (8256) whose owner is the session's player is the player's own team: it goes into
 * GameState, then the refresh signal 8191 tells the open windows (once the city is there, as the
 * stores' signals). Other players' teams are left to the windows that asked for them.
 */
public class OwnTeamListener implements Action {

    @Override
    public void perform(ActionContext context) {
        // A new object for every packet, so another player's team never touches the shared one.
        Team team = new Team();
        ((PacketEvent) context).packet.read(team);
        if (team.getPlayerId() == Session.INSTANCE.getPlayer().getId()) {
            ((PacketEvent) context).packet.read(GameState.INSTANCE.getTeam());
            app.data.game.StoreListener.post(8191);
        }
    }
}
