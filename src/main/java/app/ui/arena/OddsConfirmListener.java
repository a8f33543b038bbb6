/*
 * Confirm action of the odds dialog: it sends an empty packet 13572 on the game connection and
 * does nothing else.
 */
package app.ui.arena;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class OddsConfirmListener implements Action
{
    final OddsClickListener listener;

    OddsConfirmListener(OddsClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        GameApp.getInstance().getConnection().send(Packet.create((short) 13572));
    }
}
