/*
 * A single shared window sized 80 by 90 percent, whose start actions are UnitPanel and
 * DisposalPanel, registered in that order. Loading this class also initialises both panels' shared
 * instances, because the constructor reads their static fields.
 */
package game.ui.shop;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import game.ui.disposal.DisposalPanel;
import game.ui.popup.UnitPanel;

/**
 * The item shop window, one shared instance; its visibility tells whether the shop is open. The
 * units open beside it, so that a unit's item is dropped here, and the party's items with them.
 */
public class ShopPanel extends CallbackActor {

    public static final ShopPanel embedded = new ShopPanel();

    private ShopPanel() {
        setSizePercent(80, 90);
        setTitle(GameApp.getInstance().getString(ResourceIds.ITEM_SHOP_TITLE));
        addStartAction(UnitPanel.INSTANCE);
        addStartAction(DisposalPanel.embedded);
    }
}
