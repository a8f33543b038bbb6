/*
 * Each store packet is handled in two steps: the packet is read into the Record bound to its code,
 * then SelectEvents are posted so open windows redraw from the filled store. listen creates one
 * listener per packet code, each tied to one store and its own signal list, and perform runs on
 * every arrival. post is a gate shared with other listeners: it holds back the low player signals
 * and the refresh until the city has at least one hero.
 */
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
 * the open windows with the refresh signal 8191 and the signals of what the store holds: the
 * session's player and party (8199), the currencies and items held and the city (4101), the board
 * settings and pieces (8226), the exchanges waiting to be claimed (17156), the account with its
 * funds (4106), the arena and its opponents (13569), the heroes and their items (8229), the battle
 * world's hero and units (8204), the campaign's current chapter (14596).
 */
public final class StoreListener implements Action {

    /**
     * The signals of the player's values, as their listeners read them: 4096 time points and rank,
     * 4097 gold and time, 4100 the gold a recharge prompt looks at, 4103 the level, 4104 the points.
     */
    public static final int[] PLAYER = {4096, 4097, 4100, 4103, 4104};

    /**
     * The Record that every packet of this listener's code is read into; it is fixed for the
     * listener's whole life.
     */
    private final Record store;
    /**
     * Posted after 8191 on every packet. It is empty for stores registered without signals, which
     * then post only the refresh.
     */
    private final int[] signals;

    private StoreListener(Record store, int... signals) {
        this.store = store;
        this.signals = signals;
    }

    /** Registers the stores' packets on the view. */
    public static void listen(Screen view) {
        view.addMessageListener((short) 8199, new StoreListener(Session.INSTANCE, PLAYER));
        // the city's downgrade and upgrade values (4096, 4097), its hero's power (4098), its VIP
        // level (4099) and reputation (4100); the items held, the arena tickets among them (4102)
        view.addMessageListener((short) 4101, new StoreListener(GameData.instance, 4096, 4097, 4098, 4099, 4100, 4102));
        view.addMessageListener((short) 8226, new StoreListener(DataStore.instance));
        view.addMessageListener((short) 17156, new StoreListener(ExchangeState.instance));
        // the account's two amounts (4096, 4097)
        view.addMessageListener((short) 4106, new StoreListener(core.data.account.AccountStore.instance.getAccount(), 4096, 4097));
        view.addMessageListener((short) 13569, new StoreListener(ArenaData.INSTANCE));
        view.addMessageListener((short) 8229, new StoreListener(GameSession.instance));
        view.addMessageListener((short) 8204, new StoreListener(BattleWorld.getInstance()));
        view.addMessageListener((short) 14596, new StoreListener(Campaign.INSTANCE));
    }

    @Override
    public void perform(ActionContext context) {
        ((PacketEvent) context).packet.read(store);
        // Posting only after the read means a window handling the signal sees the packet's values.
        // The refresh goes first and the store's own signals follow it.
        post(8191);
        post(signals);
    }

    /**
     * Posts the signals of values that have changed and are stored. The player card reads the
     * city's hero on 4096 to 4100 and on the refresh 8191, so those wait until the city (4101) is there.
     */
    public static void post(int... signals) {
        for (int signal : signals) {
            // && binds tighter than ||, so signals above 4100 other than 8191 always pass and the
            // rest need a hero in the city. For example, 4101 and 4103 post at once, while 4096
            // and 8191 post only when heroes is non-empty. A signal that fails the test is
            // dropped, not kept for later.
            if (signal > 4100 && signal != 8191 || GameData.instance.getCity().getHeroes().length > 0) {
                AppContext.getInstance().post(new SelectEvent((short) signal));
            }
        }
    }
}
