/*
 * A ViewAction on one slot image. On a tap it finds the item behind the slot's ItemIcon, builds a
 * text card 190 px wide from it, and hands the card to TooltipManager anchored at the slot's
 * centre. The tap is consumed whether or not a card was shown.
 */
package app.inventory.ui;

import android.graphics.Rect;

import app.ui.icon.ItemIcon;
import app.ui.skin.Skins;
import app.ui.tooltip.TooltipManager;
import com.calnodor.TooltipText;
import com.game.app.ImageIds;
import engine.core.display.Display;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.TextArea;
import engine.widget.image.ImageView;
import gui.event.action.ViewAction;
import model.item.Item;

/**
 * A tap on an item slot of a team page: the item's card shows in the tooltip, opening toward the
 * screen centre. An empty slot shows nothing. Own and other teams' items show the same card.
 */
final class SlotHandler extends ViewAction {

    SlotHandler(ImageView slot, boolean own) {
        super(slot);
    }

    @Override
    public void perform(ActionContext context) {
        // An icon that is not an ItemIcon counts as an empty slot, as does an ItemIcon whose item
        // is null.
        Item item = view.getIcon() instanceof ItemIcon ? ((ItemIcon) view.getIcon()).getItemInstance().getItem() : null;
        if (item != null) {
            TextArea card = new TextArea(TooltipText.describeCard(item), -1, 18);
            card.setWidth(190);
            card.setInnerPadding(6);
            card.setBackground(Skins.get(ImageIds.TOOLTIP_BG));
            Rect slot = view.getBounds();
            Rect screen = Display.getInstance().getBounds();
            // The alignment flips by screen half. A slot right of centre gets HAlign.Right, so the
            // card extends left; a slot below centre gets VAlign.Bottom, so the card extends
            // upward.
            TooltipManager.getInstance().showAnchored(card, slot.centerX(), slot.centerY(),
                    slot.centerX() > screen.centerX() ? HAlign.Right : HAlign.Left,
                    slot.centerY() > screen.centerY() ? VAlign.Bottom : VAlign.Top);
        }
        context.consume();
    }
}
