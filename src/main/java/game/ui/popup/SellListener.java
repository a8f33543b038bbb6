/*
 * Sends a sell request for one item instance. The constructor checks for a null entry only when
 * assertions are enabled for ItemMenu's class. execute closes the tooltip and logs a missing item.
 * Otherwise it sends opcode 8243 with the first party member as owner and this entry's id in mode
 * 31, then clears the item locally so the same entry cannot send it twice.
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
 * sell
 */
public class SellListener implements Action
{
    /**
     * Set from ItemMenu's assertion status in the static block; a value of true turns the
     * constructor's null check off.
     */
    private static final boolean assertionsOff;
    private ItemInstance entry;

    /**
     * constructor
     * @param entry
     */
    public SellListener(ItemInstance entry)
    {
        super();

        if (!(assertionsOff || null != entry))
        {
            throw new AssertionError(
                    Log.e(
                            this.getClass().getName(), 
                            "execute # error!"));
        }
        this.entry = entry;
    }

    @Override
    public final void execute(ActionContext context)
    {
        // close menu
        TooltipManager.getInstance().close();

        if (null == this.entry.getItem())
        {
            Log.e(this.getClass().getName(), 
                    GameApp.getInstance().getString(ResourceIds.ITEM_MISSING));
        }
        else
        {
            // packet init
            Party team = PlayerData.current.getParty();

            ItemRequest proto = new ItemRequest();
            // The party must have at least one member, and its first member is the owner.
            proto.setOwnerId(team.getMembers()[0].getId());
            // Level is fixed at 2 here. This class has no level field, unlike drop, equip, recall
            // and remove, which send their default of 1.
            proto.setLevel((byte) 2);
            proto.setItemId(this.entry.getId());
            proto.setMode(31);

            Packet message = Packet.obtain((short) 8243);
            message.write(proto);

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
