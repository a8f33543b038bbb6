/*
 * Reacts to a tap on a record entry: RewardPanel sets the entry with setItem, and handle passes it
 * with the touch coordinates to RefreshAction.instance.show before consuming the event.
 */
package app.arena;

import data.item.Entry;
import engine.event.context.ActionContext;
import ui.event.core.input.TouchEvent;
import ui.event.listener.WidgetListener;
import engine.widget.base.Widget;

final class ItemSelectHandler extends WidgetListener {

    final RewardPanel panel;
    Entry item;

    public ItemSelectHandler(RewardPanel rewardPanel, engine.widget.image.ImageView button) {
        super(button);
        panel = rewardPanel;
    }

    public final void setItem(Entry reward) {
        this.item = reward;
    }

    @Override
    public final void handle(ActionContext context) {
        // The context is assumed to be a TouchEvent; any other context type throws
        // ClassCastException here.
        TouchEvent handledRef = (TouchEvent) context;
        RefreshAction.instance.show(this.item, handledRef.x, handledRef.y);
        context.consume();
    }
}
