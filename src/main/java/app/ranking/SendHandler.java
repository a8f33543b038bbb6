/*
 * Sends the battle record given at construction in request 8293 behind a loading mask tied to 8293
 * and 24578, then sets SelectionState.active to false; a null or empty record sends nothing, and
 * the context is consumed either way.
 */
package app.ranking;

import app.ui.select.SelectionState;
import com.game.app.Game;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.arena.BattleRecord;

public final class SendHandler implements Action
{
    private BattleRecord target;
    
    public SendHandler(final BattleRecord target) {
        super();
        this.target = target;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        if (this.target != null && this.target.size() > 0) {
            LoadingMask.showFor((short)8293, (short)24578);
            final Packet request = Packet.create((short)8293);
            // normalize and validate run before write, so the packet carries the record in the
            // form they leave it.
            this.target.normalize();
            this.target.validate();
            request.write(this.target);
            Game.getInstance().getConnection().send(request);
            SelectionState.active = false;
        }
        actionContext.consume();
    }
}
