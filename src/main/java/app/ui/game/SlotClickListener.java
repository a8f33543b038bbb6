/*
 * Handles selects on the two account slots by reading the account again and writing one formatted
 * amount into a slot's text sprite; any other select code is ignored.
 */
package app.ui.game;

import app.data.account.AccountManager;
import app.ui.sprites.TextSprite;
import game.ui.vip.VipPanel;

import logic.event.client.SelectEvent;

import engine.event.context.ActionContext;
import engine.event.action.Action;

import model.account.Account;

final class SlotClickListener implements Action
{
    final GameScreen screen;

    SlotClickListener(GameScreen gameScreen)
    {
        screen = gameScreen;
    }

    @Override
    public final void onEvent(ActionContext context)
    {
        // The code is the one bound to each slot in GameScreen.onShow, 4096 or 4097.
        switch(((SelectEvent)context).code)
        {
        default:
            return;

        case 4096: 
            // Each case fetches the account at click time, so the shown amount reflects its
            // current balance.
            Account rightAccount = AccountManager.instance.getAccount();
            ((TextSprite)screen.slotRight.getContent()).setText(VipPanel.formatCount(rightAccount.getSecondaryAmount()));
            return;

        case 4097: 
            Account leftAccount = AccountManager.instance.getAccount();
            ((TextSprite)screen.slotLeft.getContent()).setText(VipPanel.formatCount(leftAccount.getPrimaryAmount()));
            break;
        }
    }
}
