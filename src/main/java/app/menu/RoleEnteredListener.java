/*
 * Closes the role list, gives the chosen role's name to the shared GameView, makes it the app's
 * screen and shows it. It relies on selected still pointing at the role that was entered.
 */
package app.menu;

import com.game.app.GameApp;
import com.game.duel.GameView;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** Reply 8195: the game is entered; its main view replaces the role list. */
final class RoleEnteredListener implements Action {

    RoleEnteredListener(RoleListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        screen.close();
        GameView.INSTANCE.setPlayer(screen.result.getRoles()[screen.selected].getName());
        GameApp.getInstance().setScreen(GameView.INSTANCE);
        GameView.INSTANCE.show();
        context.consume();
    }

    final RoleListScreen screen;
}
