/*
 * Selects the right radio, which is stage 1, so sendDraw uses the typed amount. It acts only when
 * stage is 0, and it always consumes the event.
 */
package app.ui.panel2;

import game.ui.image.Images;
import com.game.app.ImageIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class RaiseListener implements Action {
    final GameScreen owner;

    RaiseListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        if (owner.stage == 0) {
            owner.rightIcon.setImage(Images.get(ImageIds.RADIO_ON));
            owner.leftIcon.setImage(Images.get(ImageIds.RADIO_OFF));

            owner.stage = 1;
        }
        action.consume();
    }
}
