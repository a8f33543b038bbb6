/*
 * Flips the screen's highlighted flag on each click and swaps the mode icon to match. sendDraw
 * then sends the new value with the next request.
 */
package app.ui.panel2;

import app.res.ResourceLookup;
import engine.event.context.ActionContext;
import engine.event.action.Action;
import engine.gfx.image.ImageFrame;

final class ToggleListener implements Action {
    final GameScreen owner;

    ToggleListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext action) {
        // There is no guard, so two clicks restore the original state and the icon follows it.
        owner.highlighted = !owner.highlighted;

        if (owner.highlighted) {
            owner.modeIcon.setImage(new ImageFrame(ResourceLookup.getImage(0x400), (byte) 0));
        } else {
            owner.modeIcon.setImage(new ImageFrame(ResourceLookup.getImage(0x401), (byte) 0));
        }
        action.consume();
    }
}
