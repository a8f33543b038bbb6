/*
 * Rebuilds the VIP panel when game data arrives, but only once the city holds a hero, and leaves
 * the event unconsumed.
 */
package game.ui.vip;

import app.data.game.GameData;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The game data (4101) came: the card is rebuilt from the city once it has a hero. */
final class CardRefreshHandler implements Action {

    final VipPanel vipPanel;

    CardRefreshHandler(VipPanel owner) {
        vipPanel = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // An empty hero list skips the rebuild entirely.
        if (GameData.instance.getCity().getHeroes().length > 0) {
            vipPanel.refreshAll();
        }
    }
}
