/*
 * Reads a Team from the chapter reply packet and installs it in the standalone ChapterPanel only
 * when no chapter is set or the ids match, so replies for another chapter are dropped; the event
 * is consumed either way.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import model.team.Team;

final class ChapterSelectHandler implements Action {

	final ChapterPanel panel;
	
	ChapterSelectHandler(ChapterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		PacketEvent event = (PacketEvent) context;

		Packet msg = event.message;
		// 切换关卡
		Team chapter = new Team();
		msg.read(chapter);

		// 只有当未指定关卡，或者当前关卡ID匹配时才设置
		if (panel.chapterData == null
				|| panel.chapterData.getId() == chapter
						.getId()) {
			
			panel.setChapter(chapter);
		}

		context.consume();
	}
	
}
