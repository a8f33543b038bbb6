/*
 * The item comes from setItem and the button turns off after each send, so repeated taps before
 * the result send only one request.
 */
package c.i.ranking;

import com.game.app.GameApp;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.Button;
import model.item.Item;

/** The upgrade button: asks to upgrade the chosen item (8228); it stays off until the result, 8229. */
final class RefreshAction implements Action {

    final Button button;
    private Item item;

    RefreshAction(Button button) {
        this.button = button;
    }

    void setItem(Item selected) {
        item = selected;
    }

    @Override
    public final void perform(ActionContext context) {
        // Without an item, or with the button already off, no packet goes out, yet the tap is
        // still consumed.
        if (button.isEnabled() && item != null) {
            Packet packet = Packet.create((short) 8228);
            packet.write(item);
            GameApp.getInstance().getConnection().send(packet);
            button.setEnabled(false);
        }
        context.consume();
    }
}
