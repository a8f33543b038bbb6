/*
 * Handles the betting overview reply. It stores the overview on BetScreen, writes its status text
 * to the status tab, and shows only the round tabs the reply contains. The tab of the first listed
 * round is selected; with no rounds, the status tab is selected.
 */
package app.arena.match;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.bet.BetOverview;
import proto.bet.BetRound;

final class BetScreenPacketHandler implements Action {
	final BetScreen screen;

	BetScreenPacketHandler(final BetScreen screen) {
		super();
		this.screen = screen;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		final Packet obj = ((PacketEvent) ctx).packet;
		switch (obj.getOpcode()) {
		case 14337: {
			this.screen.battleList = new BetOverview();
			obj.readInto(this.screen.battleList);
			final BetRound[] objs = this.screen.battleList
					.getRounds();
			this.screen.footerRow.label
					.setText(this.screen.battleList.getStatusText());
			int activeIndex = 0;
			// The four round tabs, indexes 0 to 3, are hidden first; the status tab at index 4
			// stays visible.
			for (int i = 0; i < 1 + 3; ++i) {
				this.screen.rowLabels[i].setVisible(false);
			}
			if (objs != null) {
				for (int j = 0; j < objs.length; ++j) {
					// Each round's own index picks its tab, so indexes must lie in 0 to 3, the
					// range of rowHandlers.
					final byte k = objs[j].getIndex();
					this.screen.rowLabels[k].setVisible(true);
					this.screen.rowHandlers[k].setRound(objs[j]);
				}
				if (objs.length > 0) {
					activeIndex = objs[0].getIndex();
					this.screen.listView.selectTab(activeIndex);
					return;
				}
			}
			this.screen.listView.selectTab(4);
			break;
		}
		}
	}
}
