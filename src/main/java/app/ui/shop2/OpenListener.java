/*
 * Click handler of the exchange tab button. It registers request 17152 with reply id 17153 in
 * PendingRequests and sends it, and DataListener handles the reply.
 */
package app.ui.shop2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class OpenListener implements Action {
    final MissionScreen screen;

    OpenListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        com.game.duel.PendingRequests.track((short) 17152, (short) 17153);
        engine.core.net.Packet entryMsg = engine.core.net.Packet.create((short) 17152);
        com.game.app.GameApp.getInstance().getConnection().send(entryMsg);
    }
}
