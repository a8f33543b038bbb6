/*
 * Opens the screen's unit info panel, asking it to request its data before showing it.
 */
package app.mission;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class OpenInfoHandler implements Action
{
    final RosterScreen screen;
    
    OpenInfoHandler(final RosterScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        // The panel is built once and kept on the screen; PacketDispatchHandler later writes grids
        // and units into this same instance.
        if (this.screen.infoPanel == null) {
            this.screen.infoPanel = new UnitInfoPanel(this.screen);
        }
        this.screen.infoPanel.requestData();
        this.screen.infoPanel.show();
        actionContext.consume();
    }
}
