/*
 * Scrolling vertical list of MessageItem rows capped at capacity. Once full, addItem rewrites the
 * first child instead of allocating a new row, and every add scrolls to the bottom.
 */
package app.chat;

import com.game.app.SkinIds;

import app.ui.skin.Skins;
import engine.graphics.Drawable;
import engine.widget.ScrollList;
import engine.widget.layout.Arrangement;
import model.chat.ChatMessage;

final class MessageList extends ScrollList {
	/**
	 * Fetched from the skin table by the first list built, then shared by every later list.
	 */
	static Drawable sharedStyle;
	int capacity;

	static {
		sharedStyle = null;
	}

	MessageList(int capacity) {
		setArrangement(Arrangement.VERTICAL);
		setSpacing(3);
		enableClipping();
		this.capacity = capacity;
		if (sharedStyle == null)
			sharedStyle = Skins.get(SkinIds.MESSAGE_LIST_BG);
		setBackground(sharedStyle);
	}

	final void clearList() {
		removeAllChildren();
	}

	final void addItem(ChatMessage message) {
		MessageItem item;
		// With a capacity of 50, the 51st message rewrites child 0 rather than creating a new row.
		if (getChildren().size() < capacity) {
			item = new MessageItem(message);
			item.autoSize();
			item.fillWidth();
		} else {
			// list is full: reuse the oldest item
			item = (MessageItem) getChild(0);
			item.updateMessage(message);
		}
		add(item);
		scrollToBottom();
	}
}
