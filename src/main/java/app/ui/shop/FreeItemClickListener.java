/*
 * On a tap, opens a confirmation that names the item in brackets. Its OK action records that 16418
 * expects 16417, then sends the item in a 16418 packet; without OK nothing is sent.
 */
package app.ui.shop;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.RequestTracker;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.listener.EventListener;
import engine.widget.MessageBox;

import model.shop.FreeItem;

/**
 * A tap on a free item asks whether to take it; OK asks the server for it (16418), and the list
 * it sends back (16417) shows what is left.
 */
final class FreeItemClickListener implements EventListener {
    final FreeItem item;

    FreeItemClickListener(FreeItem item) {
        this.item = item;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        MessageBox.confirm(GameApp.get().getString(ResourceIds.CLAIM) + " [" + item.getDetails().getName() + "]?", new Action() {
            @Override
            public void perform(ActionContext context) {
                // The expectation is recorded before the packet goes out.
                RequestTracker.expect((short) 16418, (short) 16417);
                final Packet message = Packet.create((short) 16418);
                message.write(item);
                GameApp.get().getConnection().send(message);
            }
        }, null);
        // The tap is consumed at once, before the box is answered.
        ac.consume();
    }
}
