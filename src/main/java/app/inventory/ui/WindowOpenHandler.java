/*
 * Opens ChapterPanel's detail window on any event it is bound to, consuming the event when one is
 * given.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class WindowOpenHandler implements Action {
	
	final ChapterPanel panel;

	WindowOpenHandler( ChapterPanel panel) {
		this.panel=panel;
	}

	@Override
	public final void perform(ActionContext e) {
		
		//打开面板
		panel.showDetail();
		
		if( e != null ){
			
			e.consume();
		}
	}
	
}
