/*
 * Sends a recall request for one item instance. The constructor checks for a null entry only when
 * assertions are enabled for ItemMenu's class. execute closes the tooltip and logs a missing item.
 * Otherwise it sends opcode 8242 with the first party member as owner, this entry's id, level 1
 * and mode 31, then clears the item locally. The event is not consumed here.
 */
package game.ui.popup;

import android.util.Log;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import client.data.cache.PlayerData;
import app.ui.tooltip.TooltipManager;
import model.item.Item;
import model.item.ItemInstance;
import model.item.ItemRequest;
import model.party.Party;

/**
 * recall
 */
public class RecallListener implements Action
{
    /**
     * Derived once in the static block from ItemMenu's assertion status; a value of true disables
     * the constructor's null check.
     */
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
    public RecallListener(ItemInstance entry)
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

        // A missing item is only logged: nothing is sent and no message reaches the player.
        if (null == this.entry.getItem())
        {
            Log.e(this.getClass().getName(), 
                    GameApp.getInstance().getString(ResourceIds.ITEM_MISSING));
        }
        else
        {
            Party party = PlayerData.current.getParty();

            ItemRequest proto = new ItemRequest();
            // This needs a party with at least one member, and the first member becomes the owner.
            proto.setOwnerId(party.getMembers()[0].getId());
            proto.setItemId(this.entry.getId());
            proto.setLevel(this.level);
            proto.setMode(31);

            Packet message = Packet.obtain((short) 8242);
            message.write(proto);

            // Because the local item is cleared after sending, a second execute on this entry hits
            // the missing-item branch instead of sending again.
            GameApp.getInstance().getConnection().send(message);

            // clear local item
            this.entry.setItem((Item) null);
        }
    }

    static
    {
        assertionsOff = !ItemMenu.class.desiredAssertionStatus();
    }
}
