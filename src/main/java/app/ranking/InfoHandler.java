/*
 * Opens the chapter panel at the chapter of the entry given at construction; with a null entry it
 * does nothing and leaves the context unconsumed.
 */
package app.ranking;

import app.inventory.ui.ChapterPanel;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.role.Entry;

public final class InfoHandler implements Action
{
    private Entry info;
    
    public InfoHandler(final Entry entry) {
        super();
        this.info = entry;
    }
    
    @Override
    public final void perform(final ActionContext actionContext) {
        if (this.info != null) {
            ChapterPanel.openChapter(this.info.getChapter());
            actionContext.consume();
        }
    }
}
