/*
 * Sends a remove request for one item instance. SelectListener and SubmitListener also run it
 * directly with a null context. execute closes the tooltip, does nothing when the item is missing,
 * and refuses type code 32 with a toast. Otherwise it sends opcode 8217 in mode 3 without an owner
 * id, clears the item locally, and consumes the event when a context exists. SlotPanel registers
 * its close callback under the same number, 8217.
 */
package game.ui.popup;

import android.util.Log;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import app.ui.tooltip.TooltipManager;
import model.item.Item;
import model.item.ItemInstance;
import model.item.ItemRequest;

/**
 * remove item
 */
public final class RemoveListener implements Action
{
    private static final boolean assertionsOff;
    private ItemInstance entry;

    /**
     * level of packet units
     * default is one
     */
    private byte level = 1;

    /**
     * constructor
     * @param entry
     */
    public RemoveListener(ItemInstance entry)
    {
        super();

        if (!(assertionsOff || null != entry))
        {
            throw new AssertionError(Log.e(
                    this.getClass().getName(), "execute # error!"));
        }
        this.entry = entry;
        this.level = 1;
    }

    @Override
    public final void execute(ActionContext context)
    {
        // close menu
        TooltipManager.getInstance().close();

        // Unlike the other item listeners, a missing item here is neither logged nor reported.
        if (null != this.entry.getItem())
        {
            switch (this.entry.getItem().getType())
            {
            // Type code 4 only closes the tooltip once more and then continues to the send below.
            case 4:
                TooltipManager.getInstance().close();
                break;

            case 32:
                // show message
                GameApp.showToast(GameApp.getInstance().getString(ResourceIds.ITEM_REMOVE_FORBIDDEN));
                // Returning here skips both the send and the local clear, so the item stays in
                // place.
                return;

            default:
                break;
            }

            // packet init
            ItemRequest proto = new ItemRequest();
            proto.setItemId(this.entry.getId());
            proto.setLevel(this.level);
            proto.setMode(3);

            Packet message = Packet.obtain((short) 8217);
            message.write(proto);

            GameApp.getInstance().getConnection().send(message);

            // clear local item
            this.entry.setItem((Item) null);
            // The null check lets SelectListener and SubmitListener call execute(null).
            if (null != context)
            {
                context.consume();
            }
        }
    }

    static
    {
        assertionsOff = !ItemMenu.class.desiredAssertionStatus();
    }
}
