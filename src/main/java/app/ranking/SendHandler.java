package app.ranking;

import app.ui.select.SelectionState;
import com.game.app.Game;
import com.game.ui.LoadingMask;
import engine.core.action.Action;
import engine.core.event.ActionContext;
import engine.core.net.Packet;
import model.rank.RankQuery;

/**
 * Sends a ranking query as packet 8293; a null or empty query sends nothing but still consumes the
 * event.
 */
public final class SendHandler implements Action
{
    private RankQuery target;
    
    public SendHandler(final RankQuery target) {
        super();
        this.target = target;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        if (this.target != null && this.target.size() > 0) {
            // Mask stays until reply 24578 arrives.
            LoadingMask.showFor((short)8293, (short)24578);
            final Packet request = Packet.create((short)8293);
            // normalize and validate run before write so the packet carries the adjusted query.
            this.target.normalize();
            this.target.validate();
            request.write(this.target);
            Game.getInstance().getConnection().send(request);
            // Cleared only after a send.
            SelectionState.active = false;
        }
        actionContext.consume();
    }
}
