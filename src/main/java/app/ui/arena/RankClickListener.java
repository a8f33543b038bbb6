/*
 * Handles clicks on the rank button. It acts only while the button is enabled (level 4 or more,
 * set in ArenaPanel.update). With at least 400 gold it opens a confirmation dialog whose confirm
 * action is RankConfirmListener; with less it only shows a toast.
 */
package app.ui.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.game.GameData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import gui.widget.Dialogs;
import model.player.Player;

final class RankClickListener implements Action
{
    final ArenaPanel panel;

    RankClickListener(ArenaPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        GameData mgr = GameData.INSTANCE;
        Player avatar = mgr.getPlayer();
        if (panel.rankButton.isEnabled()) {
            // Example: 399 gold shows the not-enough-gold toast, while 400 opens the dialog.
            if (avatar.getGold() < 400) {
                GameApp.showToast(GameApp.getInstance().getString(ResourceIds.NOT_ENOUGH_GOLD));
            } else {
                Dialogs.confirm(GameApp.getInstance().getString(ResourceIds.ARENA_RANK_CONFIRM),
                    new RankConfirmListener(this), null);
            }
        }
    }
}
