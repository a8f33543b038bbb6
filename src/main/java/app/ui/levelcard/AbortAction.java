/*
 * Click action that shows the shared NoticeScreen instance and consumes the event; the stored
 * owner screen is never read.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class AbortAction implements Action {
    final ParentScreen owner;

    AbortAction(ParentScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        NoticeScreen.instance.show();
        context.consume();
    }
}
