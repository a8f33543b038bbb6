/*
 * Checks a shop purchase before asking the player to confirm it. There must be at least one
 * character, and the first character's level must reach the stored price value. The amount of
 * currency 8 must also cover the item's price amount. A failed check shows a toast or dialog and
 * stops there; if all three pass, a confirm dialog opens whose listener, BuyConfirmListener, sends
 * the request.
 */
package app.ui.shop;

import app.data.game.GameData;

import com.game.app.GameApp;
import com.game.app.StringIds;

import engine.event.context.ActionContext;
import engine.event.listener.EventListener;
import gui.widget.Dialogs;

import model.player.Player;
import model.shop.ShopItem;

/**
 * An action that is triggered when player selects the buy button of an item.
 * Opens the confirm dialog.
 */
final class BuyClickListener implements EventListener {
    ShopItem item = null;
    /**
     * This value is compared against the first character's level, not against the currency;
     * ShopDataListener fills it from the page's level limits.
     */
    private int price;

    BuyClickListener(ShopItem p, int cost) {
        item = p;
        price = cost;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        final Player player = GameData.instance.getPlayer();

        // some integrity checks
        if (player.getCharacterCount() == 0) {
            GameApp.showToast(GameApp.get().getString(StringIds.noCharacter));
            return;
        }
        // Reading index 0 is only valid because the zero-character check above has already
        // returned.
        final int v = player.getCharacters()[0].getLevel();  // get player's level
        if (v < price) {
            String message = GameApp.get().getString(StringIds.buy) + "[" + item.getName() + "]";
            message = message + GameApp.get().getString(StringIds.levelTooLow) + price
                    + GameApp.get().getString(StringIds.levelTooLowEnd);
            Dialogs.show(message);
            return;
        }
        final int cost = item.getPrice().getAmount();
        // Example: with a price amount of 50 and 40 held, the not-enough toast shows and no
        // confirm dialog opens.
        if (GameData.instance.getCurrency((byte) 8).getAmount() < cost) {
            GameApp.showToast(GameApp.get().getString(StringIds.notEnoughGold));
            return;
        }

        String showMessage = GameApp.get().getString(StringIds.confirmBuy) + cost
                + GameApp.get().getString(StringIds.confirmBuyMiddle)
                + GameApp.get().getString(StringIds.buy) + "[" + item.getName() + "]"
                + GameApp.get().getString(StringIds.confirmBuyEnd);
        Dialogs.confirm(showMessage, new BuyConfirmListener(this), null);
    }
}
