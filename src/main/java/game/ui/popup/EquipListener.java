/*
 * Sends an equip request that places an item on the stage currently selected in the chapter panel.
 * execute closes the tooltip, then checks in order that the item exists, that its type code is 2,
 * that the stage's level meets the item's required level, and that the item's type mask shares a
 * bit with the stage's supported types. Only when all of these pass does it send opcode 8209 with
 * the stage id as owner, clear the item locally and consume the event.
 */
package game.ui.popup;

import android.util.Log;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import app.inventory.ui.ChapterPanel;
import app.ui.tooltip.TooltipManager;
import model.item.Item;
import model.item.ItemInstance;
import model.item.ItemRequest;
import model.item.LevelNumber;
import core.entity.Entry;

/**
 * equip item
 */
public class EquipListener implements Action
{
    /**
     * True when assertions are disabled for ItemMenu's class, in which case the constructor
     * accepts a null entry.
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
    public EquipListener(ItemInstance entry)
    {
        super();
        // A null entry throws AssertionError only while assertions are enabled.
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
        // dismiss popup menu
        TooltipManager.getInstance().close();

        Item schema = this.entry.getItem();
        if (null == schema)
        {
            // A missing item and a wrong item type are only logged; the player gets no toast for
            // either one.
            Log.e(this.getClass().getName(), GameApp.getInstance().getString(ResourceIds.EQUIP_ITEM_MISSING));
        }
        else
        {
            // build panel if needed
            if (!ChapterPanel.embedded.isBuilt())
            {
                // The panel is built on demand so getSelectedStage has a panel to read from.
                // Unlike DropListener there is no refresh, and the selected stage must be non-null
                // for the checks below.
                ChapterPanel.embedded.build();
            }
            
            // get current stage record
            Entry stage = ChapterPanel.embedded.getSelectedStage();

            // check item type
            if (schema.getType() != 2)
            {
                // show failure
                Log.e(this.getClass().getName(), GameApp.getInstance().getString(ResourceIds.EQUIP_WRONG_TYPE));
            }
            else
            {
                // check level
                LevelNumber level = schema.getRequirement();
                // Example: a required level of 10 against a stage at level 8 fails with a toast,
                // and a stage at level 10 or above passes. Next the masks must overlap: 0b0100 &
                // 0b0110 = 0b0100 passes, while 0b0100 & 0b0011 = 0 fails.
                if (level.getRequiredLevel() > stage.getLevel())
                {
                    // show failure
                    GameApp.showToast(GameApp.getInstance().getString(ResourceIds.EQUIP_LEVEL_TOO_LOW));
                }
                else
                {
                    // check stage supports the item type
                    if (0 == (level.getTypeMask() & stage.getSupportedTypes()))
                    {
                        // show failure
                        GameApp.showToast(GameApp.getInstance().getString(ResourceIds.EQUIP_TYPE_UNSUPPORTED));
                    }
                    else
                    {
                        // packet init
                        ItemRequest proto = new ItemRequest();
                        // Unlike drop, recall and sell, the owner here is the selected stage
                        // rather than the first party member.
                        proto.setOwnerId(stage.getId());
                        proto.setLevel(this.level);
                        proto.setItemId(this.entry.getId());
                        proto.setMode(31);

                        Packet message = Packet.obtain((short) 8209);
                        message.write(proto);

                        GameApp.getInstance().getConnection().send(message);

                        // clear local item
                        this.entry.setItem((Item) null);
                        // The event is consumed only on success; every failure path leaves it
                        // unconsumed.
                        context.consume();
                    }
                }
            }
        }
    }

    static
    {
        assertionsOff = !ItemMenu.class.desiredAssertionStatus();
    }
}
