/*
 * Confirm action of UnitDetailPanel: when the panel shows a unit, it sends that unit in request
 * 8278 behind a loading mask tied to 8278 and 8279, then hides any tooltip; with no unit, it only
 * consumes the context.
 */
package app.mission;

import app.ui.tooltip.TooltipManager;
import com.game.app.Game;
import com.game.ui.LoadingMask;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class UnitActionHandler implements Action
{
    final UnitDetailPanel panel;
    
    UnitActionHandler(final UnitDetailPanel panel) {
        super();
        this.panel = panel;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        if (this.panel.unit != null) {
            LoadingMask.showFor((short)8278, (short)8279);
            final Packet request = Packet.create((short)8278);
            // prepare and compact run before write, so the packet carries the unit in the form
            // they leave it.
            this.panel.unit.prepare();
            this.panel.unit.compact();
            request.write(this.panel.unit);
            Game.getInstance().getConnection().send(request);
            TooltipManager.getInstance().hide();
        }
        actionContext.consume();
    }
}
