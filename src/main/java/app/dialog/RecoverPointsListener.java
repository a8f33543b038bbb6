/*
 * Handles the recover-points choice on the score screen. With stats present and progress below
 * 100, it opens ConfirmDialog with the cost and token balance when
 * PromptSettings.confirmPointRecovery is set; otherwise it sends the recovery packet at once. At
 * progress 100 or more it only logs the first button's caption and the already-full text. The
 * event is consumed in every case, including when stats are null.
 */
package app.dialog;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.state.GameState;
import app.ui.prompt.ConfirmDialog;
import app.ui.prompt.PromptSettings;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.io.Payload;
import model.player.Player;

final class RecoverPointsListener implements Action {
	final ScoreScreen owner;

	RecoverPointsListener(ScoreScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		if (owner.stats != null) {
			if (owner.stats.getProgress() < 100) {
				Player player = GameState.INSTANCE.getPlayer();
				// ConfirmPointsListener clears this flag when don't-ask-again is ticked.
				if (PromptSettings.confirmPointRecovery) {
					StringBuffer buffer = new StringBuffer();
					// The message alternates @{#...} markers with text. The cost is the literal 10
					// and the balance is the player's current tokens.
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_POINTS_COST_PREFIX));
					buffer.append("@{#FFFFFF00}");
					buffer.append(10);
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_POINTS_BALANCE_PREFIX));
					buffer.append("@{#FFFFFF00}");
					buffer.append(player.getTokens());
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_POINTS_SUFFIX));
					ConfirmDialog.INSTANCE.setMessage(GameApp.get().getString(ResourceIds.RECOVER_POINTS_TITLE), buffer.toString());
					ConfirmDialog.INSTANCE.enableDontAskAgain();
					// The decline button is added before the confirm button.
					ConfirmDialog.INSTANCE.addButton(new DeclineRecoverPointsListener(this));
					ConfirmDialog.INSTANCE.addButton(new ConfirmPointsListener(this));
					ConfirmDialog.INSTANCE.open();
				} else {
					Packet packet = Packet.obtain((short) 8311);
					Payload body = new Payload();
					// Selector byte 1 marks point recovery on this opcode; the life path sends 0
					// instead.
					body.put((byte) 1);
					body.mark(128);
					packet.setBody(body);
					GameApp.get().getConnection().send(packet);
					owner.messageLog.add(owner.choiceButtons[0].getCaption());
				}
			} else {
				owner.messageLog.add(owner.choiceButtons[0].getCaption());
				owner.messageLog.add(GameApp.get().getString(ResourceIds.ALREADY_FULL));
			}
		}
		action.consume();
	}
}
