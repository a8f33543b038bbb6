/*
 * Only sets the screen's exitArmed flag, which ExitReleaseListener reads; it sends nothing itself.
 */
package app.ui.game;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The exit button's press: arms the exit, which its release then sends. */
final class ExitClickListener implements Action {

    final GameScreen screen;

    ExitClickListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        screen.exitArmed = true;
        // The context may be null, so it is consumed only when present.
        if (context != null) {
            context.consume();
        }
    }
}
