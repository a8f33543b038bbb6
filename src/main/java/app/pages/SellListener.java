/*
 * Handles a click on the detail panel's upgrade button: it sends a bare packet 14604 and then
 * navigates with 14604 and 14595. 14595 is the packet id `SlotGridPanel` merges updates from. The
 * panel reference is stored but not read.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.duel.Navigator;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class SellListener implements Action {

    final DetailPanel owner;

    SellListener(DetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        GameApp.getInstance().getConnection().send(Packet.create((short) 14604));
        Navigator.go((short) 14604, (short) 14595);
    }
}
