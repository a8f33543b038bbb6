/*
 * Reacts to the two select events MainScreen subscribes it to, telling them apart by id. One id
 * rewrites the level label and the other the points label, both from player data read when the
 * event arrives.
 */
package app.ranking;

import client.data.cache.PlayerData;

import com.game.app.GameClient;
import com.game.app.ResourceIds;

import engine.event.context.ActionContext;
import engine.event.action.Action;

import model.player.Player;

import logic.event.client.SelectEvent;

final class MessageListener implements Action {
	final MainScreen owner;

	MessageListener(MainScreen screen) {
		owner = screen;
	}

	@Override
	public final void onAction(ActionContext event) {
		Player player = PlayerData.INSTANCE.self();
		switch (((SelectEvent) event).id) {
		case 4103:
			owner.levelLabel.setText(GameClient.instance().text(ResourceIds.CURRENT_LEVEL) + player.getLevel());
			break;
		case 4104:
			owner.countLabel.setText(" @{#FFFFFFFF|" + GameClient.instance().text(ResourceIds.COUNT_TITLE) + "}@{#fffeaa64|" + player.getPoints() + "}");
			break;
		// Any other id is ignored, and unlike the click listeners this handler never consumes the
		// event.
		default:
			break;
		}
	}
}
