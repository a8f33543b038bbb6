package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Panel;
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
        for (ImageView list : owner.listPanel.getChildren()) {
            if (!list.isVisible()) {
                continue;
            }
            // each row sits in a container of its own; its text may reach past it
            for (ImageView box : ((Panel) list).getChildren()) {
                Panel row = (Panel) ((Panel) box).getChild(0);
                if (row.getChild(0).getBounds().contains(touch.x, touch.y)) {
                    new CallbackClickListener(((ItemRow) row).entry).perform(context);
                    return;
                }
            }
        }
        context.consume();
    }
}
