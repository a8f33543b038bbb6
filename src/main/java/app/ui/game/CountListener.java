/*
 * Reads the attempt count from the screen's player data and shows it in a toast after the count
 * label text.
 */
package app.ui.game;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Toast;

/** The count label: tells how many attempts are left. */
final class CountListener implements Action {

    final GameScreen screen;

    CountListener(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        // Until player data has arrived, the count shown is 0.
        int count = screen.playerData == null ? 0 : screen.playerData.getCount();
        Toast.show(GameApp.getInstance().getString(ResourceIds.COUNT_LABEL) + count);
        context.consume();
    }
}
