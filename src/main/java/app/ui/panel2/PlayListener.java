/*
 * Runs when the start button is clicked. With no draw data set, it only consumes the event. A
 * player with zero gold is routed to a recharge notice instead of drawing. Otherwise players below
 * VIP level 4 must confirm in a dialog, whose confirm button reaches the screen through
 * ConfirmListener, and higher levels call sendDraw directly.
 */
package app.ui.panel2;

import app.data.player.PlayerManager;
import app.ui.panel.OptionPager;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import app.ui.prompt.ConfirmDialog;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import model.notice.Notice;
import model.notice.NoticeManager;
import model.player.Player;

final class PlayListener implements Action {
    final GameScreen owner;

    PlayListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        if (owner.state != null) {
            Player c = PlayerManager.instance.getPlayer();

            // Zero gold never draws. When notice type 19 is disabled, nothing is shown, but the
            // method still consumes and returns here.
            if (c.getGold() == 0) {
                if (NoticeManager.instance.isEnabled((short) 19)) {
                    // With a remaining bonus count, the first-recharge notice of type 19 opens in
                    // OptionPager. Otherwise the plain recharge notice of type 20 opens, with
                    // GameScreen as the return target.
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

                action.consume();
                return;
            }

            // The cancel button gets a null action, and the confirm button gets a ConfirmListener
            // that holds this listener.
            if (c.getVipLevel() < 4) {
                owner.dialog = ConfirmDialog.create(GameApp.getInstance().getString(ResourceIds.DRAW_CONFIRM_TEXT));
                owner.dialog.addButton(GameApp.getInstance().getString(ResourceIds.CANCEL), null);
                owner.dialog.addButton(GameApp.getInstance().getString(ResourceIds.CONFIRM), new ConfirmListener(this));
                owner.dialog.show();
            } else {
                owner.sendDraw();
            }
        }
        // Reached for a null state and for both the dialog and direct-send paths.
        action.consume();
    }
}
