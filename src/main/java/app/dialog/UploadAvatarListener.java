/*
 * Registers the expected reply with RequestTracker, then sends a request that carries only whether
 * secondTabBar currently holds data, not the data itself. Afterwards it logs that control's
 * caption.
 */
package app.dialog;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.io.Payload;

final class UploadAvatarListener implements Action {
	final ScoreScreen owner;

	UploadAvatarListener(ScoreScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		RequestTracker.expect((short) 8313, (short) 8308);
		byte[] data = owner.secondTabBar.getData();
		Packet packet = Packet.obtain((short) 8313);
		Payload body = new Payload();
		// A null array sends false; any array, even an empty one, sends true.
		body.put((data != null));
		body.mark(64);
		packet.setBody(body);
		GameApp.get().getConnection().send(packet);
		owner.messageLog.add(owner.secondTabBar.getCaption());
	}
}
