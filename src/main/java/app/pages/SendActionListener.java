/*
 * Handles a click on the detail panel's harvest button: it sends a bare packet 14598 and then
 * navigates with 14598 and 14595, the id `SlotGridPanel` merges updates from.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.duel.Navigator;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class SendActionListener implements Action {

    final DetailPanel owner;

    SendActionListener(DetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        GameApp.getInstance().getConnection().send(Packet.create((short) 14598));
        Navigator.go((short) 14598, (short) 14595);
    }
}
