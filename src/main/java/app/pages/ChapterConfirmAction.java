/*
 * Handles a click on a ChapterPage row: it finds the campaign entry for the selected row, sends a
 * Slot request naming that entry to the server, logs the send with Tracker and closes the tooltip
 * showing the page.
 */
package app.pages;

import app.data.campaign.Campaign;
import app.ui.tooltip.TooltipManager;

import com.game.app.GameApp;
import com.game.net.Tracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

import model.chapter.Slot;
import model.entry.Entry;

final class ChapterConfirmAction implements Action {

    final ChapterPage owner;

    ChapterConfirmAction(ChapterPage owner) {
        this.owner = owner;
    }

    @Override
    public final void execute(ActionContext ctx) {
        // the list leaves out the first entry, hence the offset
        Entry entry = Campaign.INSTANCE.getCurrent().getEntries()[owner.list.getSelectedIndex() + 1];
        // The packet code 14614 is also Tracker's first argument; the body carries the entry id
        // and type 64.
        Packet packet = Packet.create((short) 14614);
        Slot request = new Slot();
        request.setTargetId(entry.getId());
        request.setType(64);
        packet.setBody(request);
        GameApp.getInstance().getConnection().send(packet);
        Tracker.track((short) 14614, (short) 14595);
        TooltipManager.getInstance().close();
        ctx.consume();
    }
}
