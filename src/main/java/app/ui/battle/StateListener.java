/*
 * Handles the state packet by decoding it into two shared stores, then redrawing the battle screen
 * and its counters from them.
 */
package app.ui.battle;

import app.data.manager.ActivityManager;
import app.model.cache.BattleCache;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.io.Payload;
import model.io.Record;

/**
 * The activity state pushed with 13312, one record of two in a row: the battle data and the
 * activity counts. It fills their stores, then refreshes the scene and its counters from them.
 */
final class StateListener implements Action, Record {
	final BattleScreen owner;

	StateListener(BattleScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext context) {
		((PacketEvent) context).packet.read(this);
		owner.refresh();
		owner.refreshCoins();
		owner.refreshHealth();
		owner.refreshEnergy();
		context.consume();
	}

	@Override
	public void write(Payload out) {
		// BattleCache goes first, then ActivityManager, the same order read uses.
		BattleCache.instance.write(out);
		ActivityManager.instance.write(out);
	}

	@Override
	public void read(Payload in) {
		// Both records come from one payload in sequence, so swapping these lines would split the
		// bytes wrongly.
		BattleCache.instance.read(in);
		ActivityManager.instance.read(in);
	}
}
