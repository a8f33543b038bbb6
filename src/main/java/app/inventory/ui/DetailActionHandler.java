/*
 * Click action for the member button: opens the confirmation dialog through
 * ChapterPanel.confirmAction only while feature 32 is open, and consumes the click in both cases.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.action.Action;
import model.feature.Features;

final class DetailActionHandler implements Action {

	final ChapterPanel panel;
	
	DetailActionHandler( ChapterPanel panel ) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		
		if (Features.INSTANCE
				.isOpen((short) 32)) {
			// 确认执行操作
			panel.confirmAction();
		}
		context.consume();
	}
	
}
