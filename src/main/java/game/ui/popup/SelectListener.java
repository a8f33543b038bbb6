/*
 * Click action of the slot panel's remove button when module 70 is unlocked. Without a target
 * item, it looks up the party item whose id matches the panel's entry and runs a RemoveListener on
 * it. With a target, it shows the loading mask and sends the target as opcode 8343.
 * ConfirmListener or DismissListener, which SlotPanel registers under 8343 and 8344, hide the mask
 * again.
 */
package game.ui.popup;

import com.game.app.GameApp;
import com.game.ui.LoadingMask;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import client.data.cache.PlayerData;
import model.item.ItemInstance;

final class SelectListener implements Action
{
    final SlotPanel panel;

    SelectListener(SlotPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        if (null == this.panel.target)
        {
            // panel.entry must be set. If no party item shares its id, the loop ends without
            // sending anything.
            ItemInstance[] items = PlayerData.current.getParty().getItems();
            for (int i = 0; i < items.length; i++)
            {
                if (items[i].getId() == this.panel.entry.getId())
                {
                    new RemoveListener(items[i]).execute(null);
                    break;
                }
            }
        }
        else
        {
            // mask main layer
            LoadingMask.show();

            // send packet
            Packet message = Packet.obtain((short) 8343);
            // The target is reset and its count forced to 1 before it is written, so one unit is
            // sent whatever count it held.
            this.panel.target.reset();
            this.panel.target.setCount(1);
            message.write(this.panel.target);

            GameApp.getInstance().getConnection().send(message);
        }

        context.consume();
    }
}
