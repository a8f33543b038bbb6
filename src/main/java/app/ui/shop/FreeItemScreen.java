/*
 * A singleton window of 480 by 400, centred, whose only child is the item grid. onInit adds the
 * grid and registers the list handler for 16417. Every onShow sends an empty 16416 request, and
 * each 16417 reply is decoded into a FreeItem array that replaces the grid's items.
 */
package app.ui.shop;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.graphics.HAlign;
import engine.graphics.VAlign;

import model.io.Payload;
import model.shop.FreeItem;

/**
 * The free items: a grid of 15 a page. Each opening asks for the list (16416); the reply (16417,
 * the items) fills the grid, and comes again after an item is taken.
 */
public final class FreeItemScreen extends CallbackActor {
    public static final FreeItemScreen INSTANCE = new FreeItemScreen();

    final ItemGridPanel grid = new ItemGridPanel(this);

    private final Action listListener = new Action() {
        @Override
        public void perform(ActionContext context) {
            Payload body = new Payload(((PacketEvent) context).packet.getBody());
            // The whole body is one array of FreeItem, each made by FreeItem::new and decoded in
            // turn; the grid gets the full list each time.
            grid.setItems(body.getArray(FreeItem[]::new, FreeItem::new));
            context.consume();
        }
    };

    private FreeItemScreen() {
        setAlign(HAlign.Center, VAlign.Center);
        setSize(480, 400);
        setTitle(GameApp.get().getString(ResourceIds.FREE_ITEM_TITLE));
        enableClose();
    }

    @Override
    protected final void onInit() {
        grid.fillParent();
        addChild(grid);
        addMessageHandler((short) 16417, listListener);
    }

    @Override
    public final void onShow() {
        // Sent on every show, so the grid is asked for again each time the window opens.
        GameApp.get().getConnection().send(Packet.create((short) 16416));
    }
}
