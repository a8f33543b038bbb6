/*
 * Shows a tooltip for a map slot. It appears only when the slot has a non-empty label and the
 * cleared animation is not running. The label is rendered as rich text with padding 5 and a
 * maximum width of 200 on the tooltip background.
 */
package app.ui.arena;

import android.graphics.Rect;

import com.game.app.DrawableIds;

import app.ui.skin.Skin;
import app.ui.tooltip.TooltipManager;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.RichText;

final class SlotClickListener implements Action
{
    final ArenaSlot slot;

    SlotClickListener(ArenaSlot slot)
    {
        this.slot = slot;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        if (slot.label != null && slot.label.length()>0 && !ArenaScreen.cleared) {
            RichText tip = new RichText(slot.label);
            tip.setPadding(5);
            tip.setMaxWidth(200);
            tip.setBackground(Skin.get(DrawableIds.TOOLTIP_BG));
            Rect rect = slot.getBounds();
            // The tooltip is anchored at the centre of the slot's bounds.
            TooltipManager.getInstance().showAtView(tip, rect.centerX(), rect.centerY());
        }
    }
}
