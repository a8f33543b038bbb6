/*
 * Selects the left radio, which means stage 0 and the fixed count of 99 in sendDraw. It acts only
 * when stage is above 0, and it always consumes the event.
 */
package app.ui.panel2;

import game.ui.image.Images;
import com.game.app.ImageIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class LowerListener implements Action {
    final GameScreen owner;

    LowerListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        if (owner.stage > 0) {
            owner.leftIcon.setImage(Images.get(ImageIds.RADIO_ON));
            owner.rightIcon.setImage(Images.get(ImageIds.RADIO_OFF));

            owner.stage = 0;
        }
        action.consume();
    }
}
