/*
 * Turns one BattleRecord into a single line of marked-up text for the battle log, and links the
 * row's hint label to a handler for that record. bind picks its wording by whether the current
 * player was the attacker, so the same record reads differently for each side. bind can be called
 * again on the same row, and each call replaces both the text and the click handler.
 */
package app.ranking;

import client.data.cache.PlayerData;

import com.game.app.GameClient;
import com.game.app.ResourceIds;

import engine.graphics.HAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.TextArea;

import model.arena.BattleRecord;
import model.player.Player;

final class EntryView extends Panel {
	final MainScreen owner;
	TextArea nameLabel;
	Label hintLabel;

	EntryView(MainScreen screen) {
		owner = screen;
		setRelativeSize(100, 20);
		nameLabel = new TextArea("", 0xffffffff, 20);
		nameLabel.setRelativeSize(80, 100);
		add(nameLabel);
		hintLabel = new Label(GameClient.instance().text(ResourceIds.ENTRY_HINT), 0xffffff00, 20);
		hintLabel.setHorizontalAlign(HAlign.Right);
		hintLabel.wrapContent();
		hintLabel.setMargins(0, 0, 10, 0);
	    hintLabel.setUnderline(true);
		add(hintLabel);
	}

	final void bind(BattleRecord record) {
		Player player = PlayerData.INSTANCE.self();
		StringBuilder builder = new StringBuilder();
		builder.append("@{#ff00ff00} " + GameClient.instance().text(ResourceIds.RECORD_PREFIX));
		// Compares ids against the player read at bind time. Any record where the player was not
		// the attacker is written as one they defended.
		if (record.getAttacker().getId() == player.getId()) {
			builder.append("@{#ffffffff}" + GameClient.instance().text(ResourceIds.RECORD_CHALLENGED));
			builder.append("@{#fffbca90}" + record.getDefender().getName());
			builder.append("@{#ffffffff},");
			// isWin is used as the record gives it in both branches. The delta is appended only
			// when the player attacked and won, or defended and lost; the other two outcomes use
			// the unchanged text.
			if (record.isWin()) {
				builder.append("@{#ff00ff00}" + GameClient.instance().text(ResourceIds.RECORD_WON));
				builder.append("@{#ffffffff}," + GameClient.instance().text(ResourceIds.RECORD_GAINED));
				builder.append("@{#ffffff00}");
				builder.append(record.getDelta());
			} else {
				builder.append("@{#ffff0000}" + GameClient.instance().text(ResourceIds.RECORD_LOST));
				builder.append("@{#ffffffff}," + GameClient.instance().text(ResourceIds.RECORD_UNCHANGED));
			}
		} else {
			builder.append("@{#fffbca90}" + record.getAttacker().getName());
			builder.append("@{#ffffffff}" + GameClient.instance().text(ResourceIds.RECORD_CHALLENGED_BY));
			if (record.isWin()) {
				builder.append("@{#ff00ff00}" + GameClient.instance().text(ResourceIds.RECORD_WON));
				builder.append("@{#ffffffff}," + GameClient.instance().text(ResourceIds.RECORD_UNCHANGED));
			} else {
				builder.append("@{#ffff0000}" + GameClient.instance().text(ResourceIds.RECORD_LOST));
				builder.append("@{#ffffffff}," + GameClient.instance().text(ResourceIds.RECORD_DROPPED));
				builder.append("@{#ffff0000}");
				builder.append(record.getDelta());
			}
		}
		nameLabel.setText(builder.toString());
		hintLabel.setOnClick(new SendHandler(record));
	}
}
