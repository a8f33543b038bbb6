/*
 * Sends a drop request for one item instance from its popup menu. execute closes the tooltip and
 * stops on a missing item or on a type with bit 0x20 set. Otherwise it makes sure the disposal
 * panel is built and refreshed, sends opcode 8233 with the first party member as owner, and clears
 * the item locally.
 */
package game.ui.popup;

import android.util.Log;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import client.data.cache.PlayerData;
import game.ui.disposal.DisposalPanel;
import app.ui.tooltip.TooltipManager;
import model.item.Item;
import model.item.ItemInstance;
import model.item.ItemRequest;
import model.party.Party;

/**
 * drop item
 */
public class DropListener implements Action
{
    /**
     * Set once in the static block. It is true when assertions are disabled for ItemMenu's class,
     * which switches off the constructor's null check.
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
    public DropListener(ItemInstance entry)
    {
        super();

        // With assertions on, a null entry is logged and raises AssertionError here. With them off
        // the null is stored, so callers must not pass null.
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

        Item schema = this.entry.getItem();
        if (null == schema)
        {
            Log.e(this.getClass().getName(), GameApp.getInstance().getString(ResourceIds.ITEM_MISSING));
        }
        // forbid
        else if (0 != ( schema.getType() & 0x20 ) )
        {
            // Any type with bit 0x20 set is refused. For example, 0x22 & 0x20 is nonzero and is
            // refused, while 0x02 & 0x20 is 0 and goes on to send.
            GameApp.showToast(GameApp.getInstance().getString(ResourceIds.ITEM_DROP_FORBIDDEN) );
        }
        else
        {
            // The disposal panel is built and refreshed before the request goes out, and only when
            // it is not yet built.
            if (!DisposalPanel.embedded.isBuilt())
            {
                DisposalPanel.embedded.build();
                DisposalPanel.embedded.refresh();
            }
            
            Party party = PlayerData.current.getParty();

            ItemRequest proto = new ItemRequest();
            // The owner id is taken from the first party member, so the party must have at least
            // one member.
            proto.setOwnerId(party.getMembers()[0].getId());
            proto.setLevel(this.level);
            proto.setItemId(this.entry.getId());
            proto.setMode(31);

            Packet message = Packet.obtain((short) 8233);

            message.write(proto);

            // The item is cleared locally right after sending, without waiting for a reply, so the
            // same entry cannot pass the null check and send again.
            GameApp.getInstance().getConnection().send(message);

            // clear local item
            this.entry.setItem((Item) null);
        }
    }

    /**
     * Runs once when the class loads, before any constructor reads assertionsOff.
     */
    static
    {
        assertionsOff = !ItemMenu.class.desiredAssertionStatus();
    }
}
