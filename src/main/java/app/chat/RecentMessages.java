/*
 * Shows a preview of the last three chat lines in a bottom-left panel; pressing the panel opens
 * the full ChatRoom. The three TextLine rows are created once and never replaced. addMessage takes
 * the first row off, rewrites its text and appends it at the end, so the container always holds
 * exactly three rows. clear blanks all three by feeding in three null messages.
 */
package app.chat;

import com.game.app.SkinIds;

import app.data.state.MessageResolver;
import app.ui.skin.Skins;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.action.Action;
import engine.widget.Container;
import engine.widget.TextLine;
import engine.widget.base.Panel;
import engine.widget.style.FrameStyle;
import engine.widget.layout.Layout;
import model.chat.ChatMessage;

public final class RecentMessages extends Panel {
	public static final RecentMessages instance = new RecentMessages();

	private Container messageList = null;
	
	private final Action listener = new ResetChatListener(this);

	private RecentMessages() {
		setAlign(HAlign.Left, VAlign.Bottom);
		setSize(386, 70);
		setInset(2);
		setSpacing(2);
		messageList = new Container(Layout.VERTICAL);
		messageList.wrapContent();
		messageList.stackFromBottom();
		messageList.setPadding(0, 0, 0, 2);
		for (int i = 0; i < 3; i++) {
			TextLine line = new TextLine("", -1, 18);
			line.setVerticalAlign(VAlign.Bottom);
			line.fillWidth();
			messageList.add(line);
		}
		setView(messageList);
		setFrameStyle(FrameStyle.PLAIN);
		setBackground(Skins.get(SkinIds.CHAT_PREVIEW_BG));
		setOnPress(listener);
	}

	public final void clear() {
		for (int i = 0; i < 3; i++)
			addMessage(null);
	}

	/**
	 * With rows A, B and C, adding D leaves B, C and D. A null message writes an empty line.
	 */
	public final void addMessage(ChatMessage message) {
		// the oldest line is taken off the top and reused at the bottom
		TextLine line = (TextLine) messageList.pollFirstChild();
		
		MessageResolver.resolve(message);
		line.setText((message == null) ? "" : message.getDisplayText());
		messageList.append(line);
	}
}
