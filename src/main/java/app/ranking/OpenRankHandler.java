/*
 * Receives packet 8295, which RankScreen registers it for, reads it into a new RankList stored as
 * the screen's selected rank, and reruns the screen so the list rebuilds from it.
 */
package app.ranking;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.rank.RankList;

final class OpenRankHandler implements Action
{
    final RankScreen screen;
    
    OpenRankHandler(final RankScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        final PacketEvent event = (PacketEvent)actionContext;
        switch (event.packet.getId()) {
            case 8295: {
                this.screen.selectedRank = new RankList();
                event.packet.read(this.screen.selectedRank);
                this.screen.onRun();
                break;
            }
        }
        // Consumed for every packet id, not only 8295.
        actionContext.consume();
    }
}
