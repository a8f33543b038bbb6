/*
 * Runs when `MainMenu` receives select signal 8200. It rebuilds the menu's texts through `onRun`
 * and then writes the reward count into the hint bubble. When no attempts are left, it closes the
 * menu and shows a notice. The signal is always consumed.
 */
package app.ui.panel;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.Notice;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.challenge.ChallengeManager;

final class MainMenuRefreshListener implements Action {

    final MainMenu owner;

    MainMenuRefreshListener(MainMenu owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Calling `onRun` first guarantees `messageBox` exists before the next line uses it.
        owner.onRun();
        owner.messageBox.setText(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_HINT_PREFIX)
                + ChallengeManager.INSTANCE.status.getRewardCount()
                + GameApp.getInstance().getString(ResourceIds.MAIN_MENU_HINT_SUFFIX));
        // Only exactly zero attempts closes the menu; any other count leaves it open.
        if (ChallengeManager.INSTANCE.status.getAttemptsLeft() == 0) {
            owner.close();
            Notice.show(GameApp.getInstance().getString(ResourceIds.MAIN_MENU_NONE_LEFT));
        }
        // Consuming the context stops the signal from travelling further.
        context.consume();
    }
}
