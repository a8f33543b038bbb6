/*
 * Click action for one bet row in MatchPanel. For a positive amount it registers the expected
 * reply with RequestTracker, sets the duel panel title to the row's text, sends the amount under
 * opcode 14342 and closes the match popup.
 */
package app.arena.match;

import com.game.app.GameApp;
import com.game.duel.DuelPanel;
import com.game.duel.RequestTracker;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.core.net.Packet;
import proto.battle.Match;

final class BetClickHandler implements Action {
	final MatchPanel panel;
	int amount;
	String text;

	BetClickHandler(final MatchPanel panel, final int amount,
			final String text) {
		super();
		this.panel = panel;
		this.amount = amount;
		this.text = text;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		// An amount of zero or less does nothing except consume the click, so no request is sent
		// and the popup stays open.
		if (this.amount > 0) {
			RequestTracker.track(
					(short) 14342,
					(short) 24578);
			DuelPanel.instance.setTitle(this.text);
			final Packet obj = Packet.create((short) 14342);
			final Match betEntry = new Match();
			betEntry.setAmount(this.amount);
			betEntry.encode();
			obj.write(betEntry);
			GameApp.getInstance().getConnection().send(obj);
			MatchPanel.instance.close();
		}
		ctx.consume();
	}
}
