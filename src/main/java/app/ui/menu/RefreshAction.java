/*
 * Holds the contact its row was built for and opens the shared ContextMenu at the touch point.
 */
package app.ui.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.social.Contact;
import ui.event.core.input.TouchEvent;

/** A friend row: opens the contact menu for that friend where the finger is. */
final class RefreshAction implements Action {

    final Contact contact;

    RefreshAction(Contact contact) {
        this.contact = contact;
    }

    @Override
    public final void perform(ActionContext context) {
        TouchEvent pointer = (TouchEvent) context;
        // The menu is placed before show, so it appears at the finger already holding this
        // contact.
        ContextMenu.instance.showAt(contact, pointer.x, pointer.y);
        ContextMenu.instance.show();
        context.consume();
    }
}
