package game.ui.shop;

import com.game.duel.CallbackActor;

/** The item shop window, one shared instance; its visibility tells whether the shop is open. */
public class ShopPanel extends CallbackActor {

    public static final ShopPanel embedded = new ShopPanel();

    private ShopPanel() {
        setSizePercent(80, 90);
    }
}
