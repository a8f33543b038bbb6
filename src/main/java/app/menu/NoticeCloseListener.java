/*
 * Closes the window it was made for and consumes the tap, so the event stops at this button.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The notice window's close button. */
final class NoticeCloseListener implements Action {

    NoticeCloseListener(NoticeWindow window) {
        this.window = window;
    }

    @Override
    public final void perform(ActionContext context) {
        window.close();
        context.consume();
    }

    final NoticeWindow window;
}
