/*
 * Records which role row was tapped by writing that row's fixed index into the list screen's
 * selected field.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** A role row: makes its role the chosen one. */
final class RoleSelectListener implements Action {

    /**
     * The index is captured once, so each row needs its own listener instance.
     */
    RoleSelectListener(RoleListScreen screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void perform(ActionContext context) {
        // Only the selection changes here; acting on the chosen role is left to whatever reads
        // screen.selected.
        screen.selected = index;
        context.consume();
    }

    final RoleListScreen screen;
    private final int index;
}
