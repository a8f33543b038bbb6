/*
 * Clamps the draw count typed into the screen's amount field to what the player's gold can pay at
 * five gold per draw. It then rewrites the field and the total label, and switches the screen to
 * typed-count mode.
 */
package app.ui.panel2;

import app.data.player.PlayerManager;
import game.ui.image.Images;
import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.action.Action;

final class ApplyListener implements Action {
    final GameScreen owner;

    ApplyListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        String data = owner.amountInput.getText();
        if (data != null) {
            if (data.length() > 0) {
                // r is the largest affordable count. For example, 23 gold gives r = 4, so typing 7
                // becomes 4 and the label shows 20.
                final int r = PlayerManager.instance.getPlayer().getGold() / 5;
                int cmd = 0;

                // Up to four digits are parsed and capped at r, and 0 becomes 1. Five or more
                // digits jump straight to r.
                if (data.length() < 5) {
                    cmd = Integer.parseInt(data);
                    if (cmd > r) {
                        cmd = r;
                    } else if (cmd == 0) {
                        cmd = 1;
                    }
                } else {
                    cmd = r;
                }

                owner.amountInput.setText("" + cmd);
                owner.totalLabel.setText((5 * cmd) + GameApp.getInstance().getString(ResourceIds.GOLD_UNIT));
            }
        }
        // Editing the amount also selects the right radio, the same way RaiseListener does.
        if (owner.stage == 0) {
            owner.rightIcon.setImage(Images.get(ImageIds.RADIO_ON));
            owner.leftIcon.setImage(Images.get(ImageIds.RADIO_OFF));
            owner.stage = 1;
        }
    }
}
