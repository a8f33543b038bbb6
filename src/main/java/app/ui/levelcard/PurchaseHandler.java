/*
 * Purchase action bound to one ShopItem and a name. On click, if the item exists and its quantity
 * is above zero, it sets DuelPanel's title to the name, registers the 0x441A/0x6002 pair with
 * ReplyWait and sends the item in a 0x441A request. The click is consumed either way.
 */
package app.ui.levelcard;

import com.game.app.App;
import com.game.duel.DuelPanel;
import com.game.duel.ReplyWait;
import data.shop.ShopItem;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class PurchaseHandler implements Action {

    final ParentScreen owner;

    public PurchaseHandler(ParentScreen parentScreen, ShopItem target, String name) {
        this.owner = parentScreen;
        item = target;
        itemKey = name;
    }

    @Override
    public final void perform(ActionContext cx) {
        if (item != null && item.getQuantity() > 0) {
            // add status
            DuelPanel.instance.setTitle(itemKey);
            // listen for reply
            ReplyWait.expect((short) 0x441A, (short) 0x6002);
            // query from server
            Packet req = Packet.create((short) 0x441A);
            item.getAmount();
            item.getCost();
            req.write(item);
            App.getInstance().getNetwork().send(req);
        }
        // release event
        cx.consume();
    }

    private ShopItem item;
    String itemKey;
}
