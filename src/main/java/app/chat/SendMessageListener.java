/*
 * Sends the typed chat text on ChatRoom's current mode after checks in a fixed order: empty input,
 * length over 100, mode 4 without a target, then mode 2 without a team. A failing check shows a
 * toast where it has one and leaves the text in the field. Only a successful send clears the
 * field.
 */
package app.chat;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.state.GameState;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.widget.Toast;
import model.chat.ChatMessage;

final class SendMessageListener implements Action {
	final ChatRoom owner;

	SendMessageListener(ChatRoom owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		String text = owner.inputField.getText();
		if (text == null || text.length() == 0) {
			action.consume();
			return;
		}
		// The limit counts Java chars: 100 passes and 101 is rejected.
		if (text.length() > 100) {
			StringBuilder builder = new StringBuilder(GameApp.get()
					.getString(ResourceIds.MESSAGE_TOO_LONG)).append("@{$2}");
			Toast.show(builder.toString());
			action.consume();
			return;
		}
		if (owner.mode == 4 && owner.seatIndex == 0) {
			Toast.show(GameApp.get().getString(
					ResourceIds.NO_TARGET_FOR_TEXT));
			return;
		}
		if (owner.mode == 2 && GameState.INSTANCE.getPlayer().getTeamId() == 0) {
			Toast.show(GameApp.get().getString(
					ResourceIds.NOT_IN_TEAM));
			return;
		} else {
			ChatMessage message = new ChatMessage();
			// Field 1 carries the mode and field 2 the text; in mode 4 only, field 4 carries the
			// target seat.
			message.mark(1);
			message.put(owner.mode);
			message.mark(2);
			message.put(text);
			if (owner.mode == 4) {
				message.mark(4);
				message.put(owner.seatIndex);
			}
			Packet packet = Packet.obtain((short) 20481);
			packet.setBody(message);
			GameApp.get().getConnection().send(packet);
			action.consume();
			owner.inputField.setText("");
			return;
		}
	}
}
