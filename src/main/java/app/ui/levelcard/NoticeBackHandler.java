/*
 * Close action for the notice screen's back button: it closes the single NoticeScreen and consumes
 * the click.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class NoticeBackHandler implements Action {
    final NoticeScreen owner;

    NoticeBackHandler(NoticeScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext cx) {
        NoticeScreen.instance.close();
        cx.consume();
    }
}
