/*
 * Success handler that SlotPanel registers for command 8343. It removes the loading mask shown
 * before that packet was sent, shows a confirmation toast, closes the panel and consumes the
 * event.
 */
package game.ui.popup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.ui.LoadingMask;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ConfirmListener implements Action
{
    final SlotPanel panel;

    ConfirmListener(SlotPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        // hide loading mask
        LoadingMask.hide();

        // show hint message
        GameApp.showToast(GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_CONFIRMED));

        // dismiss dialog
        this.panel.close();
        context.consume();
    }
}
