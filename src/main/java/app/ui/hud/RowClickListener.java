/*
 * Finds the row under the touch and hands the event to a CallbackClickListener for that row's
 * entry.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.image.ImageView;
import ui.event.core.input.TouchEvent;

/** A quest row's text: shows the quest's giver in the player window, as a callback row does. */
final class RowClickListener implements Action {

    final TabPanel owner;

    RowClickListener(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        TouchEvent touch = (TouchEvent) context;
        // the row of the text that took the touch (a text may reach past its own row)
        ImageView text = owner.listPanel.hit(touch.x, touch.y);
        // A miss, or a hit whose parent is not an ItemRow, just consumes the event.
        if (text != null && text.getParent() instanceof ItemRow) {
            new CallbackClickListener(((ItemRow) text.getParent()).entry).perform(context);
            // Returns without consuming the event here and leaves that to the callback listener.
            return;
        }
        context.consume();
    }
}
