/*
 * Registered on GameScreen for status key 4100. When the player has no gold and notice type 19 is
 * enabled, it opens a recharge notice in OptionPager with GameScreen as the return target. It
 * follows the same branch as PlayListener's zero-gold path. Unlike the other listeners, it does
 * not consume the action.
 */
package app.ui.panel2;

import app.data.player.PlayerManager;
import app.ui.panel.OptionPager;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import model.notice.Notice;
import model.notice.NoticeManager;

final class RewardClickListener implements Action {
    final GameScreen owner;

    RewardClickListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        // If either condition fails, for example with 1 gold or with type 19 disabled, the method
        // does nothing.
        if (PlayerManager.instance.getPlayer().getGold() == 0 && NoticeManager.instance.isEnabled((short) 19)) {
            // A bonus count above zero picks the first-recharge texts with type 19. A count of
            // zero or less picks the plain recharge texts with type 20.
            if (NoticeManager.instance.bonus.getCount() > 0) {
                Notice settings = new Notice();
                settings.setTitle(GameApp.getInstance().getString(ResourceIds.FIRST_RECHARGE_TITLE));
                settings.setContent("@{#FFFFFFFF}" + GameApp.getInstance().getString(ResourceIds.FIRST_RECHARGE_TEXT));
                settings.setType((short) 19);
                OptionPager.instance.select(settings, GameScreen.instance);
                OptionPager.instance.showSelected();
                OptionPager.instance.open();
            } else {
                Notice mjk = new Notice();
                mjk.setTitle(GameApp.getInstance().getString(ResourceIds.RECHARGE_TITLE));
                mjk.setContent("@{#FFFFFFFF}" + GameApp.getInstance().getString(ResourceIds.RECHARGE_TEXT));
                mjk.setType((short) 20);
                OptionPager.instance.select(mjk, GameScreen.instance);
                OptionPager.instance.showSelected();
                OptionPager.instance.open();
            }
        }
    }
}
