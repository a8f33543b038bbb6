/*
 * Handles the pager's action button. It closes the parent screen if one was set with select, then
 * runs an ItemOpener built from the action button, the selected option's item id and the pager.
 */
package app.ui.panel;

import app.item.catalog.ItemOpener;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class OpenDetailAction implements Action {
    final OptionPager owner;
    
    OpenDetailAction(OptionPager owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext act) {
		if (owner.parentPanel != null)
		{
			owner.parentPanel.close();
		}
		ItemOpener s = new ItemOpener(owner.actionButton, owner.selected.getItemId(),OptionPager.instance);
		s.execute(null);
	}
}
