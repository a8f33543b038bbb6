/*
 * Asks the player to confirm using an item. execute closes any tooltip and rejects a missing item
 * or one with type code 32. Otherwise it opens a message box whose confirm action is a
 * SendItemListener, which reads this object's entry and level when it runs.
 */
package game.ui.popup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.MessageBox;
import app.ui.tooltip.TooltipManager;
import model.item.ItemInstance;

/**
 * 用法问题确认弹出
 */
public class ConfirmUseListener implements Action
{
    /**
     * Item to use. It must be non-null, since execute reads its item without a check, and
     * SendItemListener reads it as well.
     */
    ItemInstance entry;

    /**
     * level of packet units
     * default is one
     */
    byte level = 1;

    /**
     * constructor
     * @param entry
     * @param level
     */
    public ConfirmUseListener(ItemInstance entry, byte level)
    {
        super();
        this.entry = entry;
        this.level = level;
    }

    @Override
    public final void execute(ActionContext context)
    {
        // close tooltip
        TooltipManager.getInstance().close();

        // A missing item gets a message box. On this path and on the forbidden-type path the event
        // is left unconsumed.
        if (null == this.entry.getItem())
        {
            MessageBox.show(GameApp.getInstance().getString(ResourceIds.ITEM_NOT_FOUND));
        }
        else
        {
            if (this.entry.getItem().getType() == 32)
            {
                GameApp.showToast(GameApp.getInstance().getString(ResourceIds.ITEM_USE_FORBIDDEN));
            }
            else
            {
                MessageBox.show(GameApp.getInstance().getString(ResourceIds.ITEM_USE_CONFIRM),
                        new SendItemListener(this),
                        null);
                // Only the branch that opens the confirm box consumes the event.
                context.consume();
            }
        }

    }

}
