/*
 * Runs an upgrade attempt when the middle button is tapped. It refuses with an alert when progress
 * is depleted, does nothing at 100 percent or more, and shows a message when account funds are
 * below 500. Otherwise it consumes the next pre-rolled outcome, raises the percent by 20 on
 * success and notifies the server with a packet.
 */
package app.ui.game;

import app.data.account.AccountManager;
import app.stage.Stage;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.ui.Alert;

final class UpgradeClickListener implements Action
{
    final GameScreen screen;

    UpgradeClickListener(GameScreen gameScreen)
    {
        screen = gameScreen;
    }

    @Override
    public final void onEvent(ActionContext context)
    {
        if(screen.depleted)
        {
            Alert.show(GameApp.getInstance().getString(com.game.app.ResourceIds.DEPLETED_ALERT));
        } else
        {
            // Only a percent below 100 allows an attempt; at 100 or above the tap has no effect.
            int percent = screen.playerData.getPercent();
            if(percent < 100)
                if(AccountManager.instance.getAccount().getFunds() < 500)
                {
                    Stage.getInstance().showMessage(GameApp.getInstance().getString(com.game.app.ResourceIds.LOW_FUNDS_MESSAGE));
                } else
                {
                    // Each attempt consumes the next pre-rolled outcome
                    byte outcome = screen.playerData.getOutcomes()[screen.pickIndex++];
                    if(outcome == 1)
                    {
                        Stage.getInstance().showMessage(GameApp.getInstance().getString(com.game.app.ResourceIds.RESULT_SUCCESS));
                        // A success adds 20 percent; since the percent was below 100 the sum stays
                        // under 120 and fits the byte cast, so 60 becomes 80.
                        int raisedPercent = percent + 20;
                        byte newPercent = (byte)raisedPercent;
                        screen.playerData.setPercent(newPercent);
                        screen.topRightLabel.setText((new StringBuilder()).append(GameApp.getInstance().getString(com.game.app.ResourceIds.PERCENT_PREFIX)).append((int)newPercent).append("%").toString());
                    } else
                    {
                        Stage.getInstance().showMessage(GameApp.getInstance().getString(com.game.app.ResourceIds.RESULT_FAILURE));
                    }
                    // The packet goes out for both success and failure, after the local percent
                    // has already changed.
                    Packet message = Packet.create((short)13827);
                    GameApp.getInstance().getConnection().send(message);
                }
        }
    }
}
