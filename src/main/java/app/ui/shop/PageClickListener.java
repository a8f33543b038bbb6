/*
 * Passes a click on a page button to ItemGridPanel.showPage, using the zero-based page index fixed
 * when the button was built.
 */
package app.ui.shop;

import engine.event.context.ActionContext;
import engine.event.listener.EventListener;

/**
 * Listener for clicking on pager buttons.
 */
final class PageClickListener implements EventListener {
    final ItemGridPanel owner;
    final int index;

    PageClickListener(ItemGridPanel p, int idx) {
        owner = p;
        index = idx;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        owner.showPage(index);
    }
}
