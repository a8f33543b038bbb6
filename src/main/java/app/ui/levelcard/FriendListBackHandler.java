/*
 * Close action for the friend list's back button: it closes the single FriendListScreen and
 * consumes the click so no other handler gets it.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class FriendListBackHandler implements Action {
    final FriendListScreen owner;

    FriendListBackHandler(FriendListScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        FriendListScreen.instance.close();
        cx.consume();
    }
}
