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
        for (ImageView list : owner.listPanel.getChildren()) {
            if (!list.isVisible() || !(list instanceof engine.widget.Panel)) {
                continue;
            }
            for (ImageView row : ((engine.widget.Panel) list).getChildren()) {
                if (row instanceof ItemRow && row.getBounds().contains(touch.x, touch.y)) {
                    new CallbackClickListener(((ItemRow) row).entry).perform(context);
                    return;
                }
            }
        }
        context.consume();
    }
}
