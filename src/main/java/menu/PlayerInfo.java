/*
 * Holds one eager instance whose getCustomInfo reads the account store's current account on every
 * call. It returns that account's id, boxed as an Integer, so the value follows any account
 * change.
 */
package menu;

import core.data.account.AccountStore;

/** What the payment service is told of the player: the custom info is the account id. */
public final class PlayerInfo {

    private static final PlayerInfo instance = new PlayerInfo();

    private PlayerInfo() {
    }

    public static PlayerInfo getInstance() {
        return instance;
    }

    public Object getCustomInfo() {
        return AccountStore.instance.getAccount().getId();
    }
}
