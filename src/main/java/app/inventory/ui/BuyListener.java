/*
 * Sends the transfer request when the confirm button is clicked. It packs the own item as source,
 * the chosen target and the full-transfer choice into an Entry, sends it as packet 8328 and shows
 * the waiting indicator until a keyed reply reaches CancelListener or BackListener.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.base.DuelSession;
import core.entity.Entry;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;

final class BuyListener implements Action {
    final MarketScreen screen;

    BuyListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        // The check drops clicks while the button is disabled, and only a stats reply turns it on.
        if (this.screen.buyButton.isEnabled()) {
            if (this.screen.targetItem == null) {
                GameApp.showToast(GameApp.get().getText(ResourceIds.noTargetChosen));
            } else {
                DuelSession.showWaiting();
                Packet message = Packet.create((short) 8328);
                Entry trade = new Entry();
                trade.setSourceId(this.screen.ownItem.getId());
                trade.setTargetId(this.screen.targetItem.getId());
                // Carries the check box state, so the request uses the same mode the preview was
                // computed with.
                trade.setFullTransfer(this.screen.selecting);
                trade.setFlags(268435521);
                message.write(trade);
                GameApp.get().getConnection().send(message);
            }
        }

        context.consume();
    }
}
