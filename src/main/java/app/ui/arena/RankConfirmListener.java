/*
 * Confirm action of the rank dialog: it sends an empty packet 13574 on the game connection and
 * does nothing else.
 */
package app.ui.arena;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class RankConfirmListener implements Action
{
    final RankClickListener listener;

    RankConfirmListener(RankClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        GameApp.getInstance().getConnection().send(Packet.create((short) 13574));
    }
}
