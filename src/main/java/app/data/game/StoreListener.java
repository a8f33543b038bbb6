package app.data.game;

import app.data.campaign.Campaign;
import app.data.exchange.ExchangeState;
import app.data.session.Session;
import app.data.store.DataStore;

import client.data.cache.ArenaData;
import client.data.cache.GameSession;

import engine.core.app.AppContext;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.Screen;

import game.battle.BattleWorld;

import logic.event.client.SelectEvent;

import model.io.Record;

/**
 * Fills a store from the packet that carries it, while the game's main view is open, then tells
 * the open windows with the refresh signal 8191: the session's player and party (8199), the
 * currencies and items held (4101), the board settings and pieces (8226), the exchanges waiting
 * to be claimed (17156), the account with its funds (4106), the arena and its opponents (13569),
 * the heroes and their items (8229), the battle world's hero and units (8204), the campaign's
 * current chapter (14596).
 */
public final class StoreListener implements Action {

    private final Record store;

    private StoreListener(Record store) {
        this.store = store;
    }

    /** Registers the stores' packets on the view. */
    public static void listen(Screen view) {
        view.addMessageListener((short) 8199, new StoreListener(Session.INSTANCE));
        view.addMessageListener((short) 4101, new StoreListener(GameData.instance));
        view.addMessageListener((short) 8226, new StoreListener(DataStore.instance));
        view.addMessageListener((short) 17156, new StoreListener(ExchangeState.instance));
        view.addMessageListener((short) 4106, new StoreListener(core.data.account.AccountStore.instance.getAccount()));
        view.addMessageListener((short) 13569, new StoreListener(ArenaData.INSTANCE));
        view.addMessageListener((short) 8229, new StoreListener(GameSession.instance));
        view.addMessageListener((short) 8204, new StoreListener(BattleWorld.getInstance()));
        view.addMessageListener((short) 14596, new StoreListener(Campaign.INSTANCE));
    }

    @Override
    public void perform(ActionContext context) {
        ((PacketEvent) context).packet.read(store);
        AppContext.getInstance().post(new SelectEvent((short) 8191));
    }
}
