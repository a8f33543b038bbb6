package app.ui.levelcard;

import data.response.RecordData;
import engine.event.core.ActionContext;
import engine.event.core.message.MessageEvent;
import engine.event.handler.Action;
import engine.net.Message;

/**
 * Handler for reply 17431. It parses a RecordData into the owner and then has the owner redraw
 * through its access$000 method.
 */
final class LoadHandler implements Action {
    final ItemListScreen owner;

    LoadHandler(ItemListScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction(ActionContext event) {
        Message resp = ((MessageEvent) event).message;
        switch (resp.getId()) {
            case 17431:
                this.owner.response = new RecordData();
                resp.readInto(this.owner.response);
                // This runs after readInto, so the redraw sees the freshly parsed response. Case
                // 17431 then falls through to the default break.
                ItemListScreen.access$000(this.owner);
            default:
                break;
        }
    }
}
