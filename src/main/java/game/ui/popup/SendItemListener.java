/*
 * Confirm action of the message box opened by ConfirmUseListener. It sends opcode 8213 in mode 3
 * with the owner's entry id and level, then clears the item on that entry locally. Both fields are
 * read from the owner when this runs, not when it is created.
 */
package game.ui.popup;

import com.game.app.GameApp;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import model.item.Item;
import model.item.ItemRequest;

final class SendItemListener implements Action
{
    final ConfirmUseListener owner;

    SendItemListener(ConfirmUseListener listener)
    {
        super();
        this.owner = listener;
    }

    @Override
    public final void execute(ActionContext context)
    {
        // packet init
        ItemRequest proto = new ItemRequest();
        proto.setItemId(this.owner.entry.getId());
        proto.setLevel(this.owner.level);
        proto.setMode(3);

        // send packet
        Packet message = Packet.obtain((short) 8213);
        message.write(proto);

        GameApp.getInstance().getConnection().send(message);

        // clear local item
        this.owner.entry.setItem((Item) null);
    }
}
