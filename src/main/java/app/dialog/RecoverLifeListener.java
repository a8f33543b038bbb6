/*
 * Handles the recover-life choice on the score screen. With stats present and progress below 100,
 * it opens ConfirmDialog with the cost and coin balance when PromptSettings.confirmLifeRecovery is
 * set; otherwise it sends the recovery packet at once. At progress 100 or more it only logs the
 * button caption and the already-full text. The event is consumed in every case, including when
 * stats are null.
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

final class RecoverLifeListener implements Action {
	final ScoreScreen owner;

	RecoverLifeListener(ScoreScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext action) {
		if (owner.stats != null) {
			Player player = GameState.INSTANCE.getPlayer();
			if (owner.stats.getProgress() < 100) {
				// ConfirmRecoverListener clears this flag when don't-ask-again is ticked.
				if (PromptSettings.confirmLifeRecovery) {
					StringBuffer buffer = new StringBuffer();
					// The message alternates @{#...} markers with text. The cost is the literal
					// 500 and the balance is the player's current coins.
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_LIFE_COST_PREFIX));
					buffer.append("@{#FFFFFF00}");
					buffer.append(500);
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_LIFE_BALANCE_PREFIX));
					buffer.append("@{#FFFFFF00}");
					buffer.append(player.getCoins());
					buffer.append("@{#FFFFFFFF}");
					buffer.append(GameApp.get().getString(ResourceIds.RECOVER_LIFE_SUFFIX));
					ConfirmDialog.INSTANCE.setMessage(GameApp.get().getString(ResourceIds.RECOVER_LIFE_TITLE), buffer.toString());
					ConfirmDialog.INSTANCE.enableDontAskAgain();
					// The decline button is added before the confirm button.
					ConfirmDialog.INSTANCE.addButton(new DeclineRecoverLifeListener(this));
					ConfirmDialog.INSTANCE.addButton(new ConfirmRecoverListener(this));
					ConfirmDialog.INSTANCE.open();
				} else {
					Packet packet = Packet.obtain((short) 8311);
					Payload body = new Payload();
					// Selector byte 0 marks life recovery on this opcode; the points path sends 1
					// instead.
					body.put((byte) 0);
					body.mark(128);
					packet.setBody(body);
					GameApp.get().getConnection().send(packet);
					owner.messageLog.add(owner.choiceButtons[1].getCaption());
				}
			} else {
				owner.messageLog.add(owner.choiceButtons[1].getCaption());
				owner.messageLog.add(GameApp.get().getString(ResourceIds.ALREADY_FULL));
			}
		}
		action.consume();
	}
}
