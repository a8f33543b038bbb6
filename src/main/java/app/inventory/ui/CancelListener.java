/*
 * Runs on the keyed 8328 reply to a transfer request. It ends the waiting indicator, shows the
 * text stored under ResourceIds.transferSucceeded, disables the confirm button and hides the
 * shared screen instance.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.base.DuelSession;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class CancelListener implements Action {
    final MarketScreen screen;

    CancelListener(MarketScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAction(ActionContext context) {
        DuelSession.hideWaiting();
        GameApp.showToast(GameApp.get().getText(ResourceIds.transferSucceeded));
        this.screen.buyButton.setEnabled(false);
        MarketScreen.instance.hide();
        context.consume();
    }
}
