/*
 * OK action of the confirmation popup opened by CardUseAction. It closes the popup first. It then
 * sends packet 12289 carrying the card id the screen recorded at click time, reloads and raises
 * the main screen, resets and hides the HUD, clears the selection and closes the battle screen.
 * The selection must still be set when OK is pressed, since the request is built from it.
 */
package app.ui.panel2;

import com.game.app.GameApp;
import com.game.ui.GameHud;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

import model.card.BattleAction;

final class UseConfirmHandler implements Action
{
    final CardUseAction parentAction;

    UseConfirmHandler(CardUseAction parentAction)
    {
        this.parentAction = parentAction;
    }

    @Override
    public final void execute(ActionContext event)
    {
        this.parentAction.screen.popup.close();
        Packet message = Packet.create((short) 12289);
        BattleAction action = new BattleAction();
        action.setCardId(parentAction.screen.selectedCardId);
        action.pack();
        message.setBody(action);
        GameApp.getInstance().getConnection().send(message);
        MainScreen.INSTANCE.reload();
        MainScreen.INSTANCE.bringToFront();
        GameHud.reset();
        GameHud.INSTANCE.setVisible(false);
        this.parentAction.screen.selectedCardId = 0;
        this.parentAction.screen.close();
        event.consume();
    }
}
