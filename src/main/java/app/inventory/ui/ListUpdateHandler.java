/*
 * Selection handler for ChapterPanel's tabs: once the list exists, redraws the detail window if it
 * was created and the shop and formation panels if they are showing, so each follows the newly
 * selected stage.
 */
package app.inventory.ui;

import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ListUpdateHandler implements Action {
	
	final ChapterPanel panel;

	ListUpdateHandler(ChapterPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext e) {
		
		if( panel.listPanel != null ){
			
			if( panel.detailWindow != null ){
				
				panel.detailWindow.onRun();
			}
			
			if( ShopPanel.instance.isShowing() ){
				
				ShopPanel.instance.onRun();
			}
			
			if(FormationPanel.INSTANCE.isShowing() ){
				
				FormationPanel.INSTANCE.onRun();
			}
		}
	}
}
