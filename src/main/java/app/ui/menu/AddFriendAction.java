/*
 * Handles the context menu's first button: it opens the chapter panel for the menu's target
 * contact id, closes the menu and consumes the click.
 */
package app.ui.menu;

import app.inventory.ui.ChapterPanel;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class AddFriendAction implements Action {
    final ContextMenu owner;
    
    AddFriendAction(ContextMenu owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext act) {
		ChapterPanel.openChapter(owner.target.getId());
		owner.close();
		act.consume();
	}
}
