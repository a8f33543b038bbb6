/*
 * Handles a click on the detail panel's close button. It sends a request only when the selected
 * unit has a positive amount and the player has a matching entry; otherwise it shows a message
 * explaining which check failed. When both checks pass it sends packet 14602, closes the page
 * dialog and navigates using the pair 14602/14595.
 */
package app.pages;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.Navigator;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.widget.MessageBox;

final class HarvestListener implements Action {

    final DetailPanel owner;

    HarvestListener(DetailPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // The amount check comes first. With amount 0 and no entry, only the empty-amount message
        // is shown.
        if (owner.selectedUnit.getAmount() <= 0) {
            MessageBox.showMessage(GameApp.getInstance().getString(ResourceIds.DETAIL_AMOUNT_EMPTY));
        } else if (owner.currentTarget == null) {
            MessageBox.showMessage(GameApp.getInstance().getString(ResourceIds.DETAIL_NO_TARGET));
        } else {
            GameApp.getInstance().getConnection().send(Packet.create((short) 14602));
            // The dialog is closed after the packet is sent but before navigation.
            PageDialog.INSTANCE.close();
            Navigator.go((short) 14602, (short) 14595);
        }
    }
}
