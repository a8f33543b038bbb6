/*
 * Carries the item being linked, on top of ActionContext.
 */
package model.item;

import engine.event.context.ActionContext;

/** The event of linking an item into the chat. */
public class ItemLinkEvent extends ActionContext {

    private Item item;

    public ItemLinkEvent(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }
}
