/*
 * Makes a new ClassSelectScreen on every tap and stores it on the role list, where the 8193 reply
 * handler finds it so it can close it.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The create button: opens the class select screen over the role list. */
final class RoleCreateListener implements Action {

    RoleCreateListener(RoleListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        screen.classSelect = new ClassSelectScreen();
        screen.classSelect.show();
        context.consume();
    }

    final RoleListScreen screen;
}
