/*
 * Runs when the countdown finishes: stops the timer and replaces the caption with the countdown
 * label followed by a zero-seconds suffix, so the display reads zero after the timer stops.
 */
package app.ui.levelcard;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.event.context.ActionContext;

final class TimeoutAction implements Action {
    final ParentScreen owner;

    TimeoutAction(ParentScreen screen) {
        super();
        this.owner = screen;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.timer.setRunning(false);
        owner.timeoutLabel.setText(GameApp.getInstance().getString
                (ResourceIds.COUNTDOWN_LABEL) + " 0秒" + ' ');
    }
}
