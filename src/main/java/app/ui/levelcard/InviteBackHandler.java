/*
 * Close action for the invite screen's back button: it closes the single InviteScreen and consumes
 * the click.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class InviteBackHandler implements Action {
    final InviteScreen owner;

    InviteBackHandler(InviteScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        InviteScreen.instance.close();
        cx.consume();
    }
}
