/*
 * Close action for the player info screen's back button: it closes the single PlayerInfoScreen and
 * consumes the click.
 */
package app.ui.levelcard;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class PlayerInfoBackHandler implements Action {
    final PlayerInfoScreen owner;

    PlayerInfoBackHandler(PlayerInfoScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        PlayerInfoScreen.instance.close();
        cx.consume();
    }
}
