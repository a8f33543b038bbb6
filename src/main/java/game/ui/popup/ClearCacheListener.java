/*
 * Hides the open tooltip, then clears the caches of both the embedded chapter panel and the
 * chapter screen; the owning popup's state is not used.
 */
package game.ui.popup;

import engine.event.context.ActionContext;
import engine.event.action.Action;

import app.inventory.ui.ChapterPanel;
import game.ui.chapter.ChapterScreen;
import app.ui.tooltip.TooltipManager;

final class ClearCacheListener implements Action
{
	ClearCacheListener(final ItemTipPopup owner) {
		this.popup = owner;
	}
	
	
	@Override
	public final void perform(final ActionContext c) {
		TooltipManager.getInstance().hide();
		ChapterPanel.embedded.clearCache();
		ChapterScreen.INSTANCE.clearCache();
	}
	
	
	final ItemTipPopup popup;
}
