/*
 * The names load with the class through GameApp, so the activity must be attached before first
 * use: index 0 is gold, index 1 the other currency.
 */
package com.common;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

/** Currency names, by currency id. */
public final class Currency {

    public static final String[] NAMES = {
            GameApp.get().getString(ResourceIds.GOLD_UNIT),
            GameApp.get().getString(ResourceIds.CURRENCY_UNIT)};

    private Currency() {
    }
}
