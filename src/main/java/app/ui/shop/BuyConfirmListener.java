/*
 * Sends the buy request after the dialog is confirmed: it takes the ShopItem held by the click
 * listener, clears it, sets its action to 2 and writes it into packet 16422.
 */
package app.ui.shop;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.event.listener.EventListener;
import engine.core.net.Packet;

/**
 * Listener to handle confirm dialog; sends the buy request.
 */
final class BuyConfirmListener implements EventListener {
    final BuyClickListener owner;

    BuyConfirmListener(BuyClickListener p) {
        owner = p;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        final Packet message = Packet.create((short) 16422);
        owner.item.clear();
        owner.item.setAction(2);
        message.write(owner.item);
        GameApp.get().getConnection().send(message);
    }
}
