/*
 * Hold action for an item slot: it builds a tooltip Label from the held item's card description
 * and shows it through TooltipManager, anchored at the button's centre. One Label is created on
 * first use, and later holds only change its text.
 */
package app.rewards;

import android.graphics.Rect;

import app.ui.item.ItemHolder;
import app.ui.skin.Skin;
import app.ui.tooltip.TooltipManager;

import com.game.app.SkinIds;
import com.calnodor.TooltipText;

import engine.core.action.ActionBase;
import engine.core.display.Display;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.view.IconButton;

import model.item.Item;

final class ItemTooltipButton extends ActionBase {
    private Label tipLabel = null;

    ItemTooltipButton(IconButton view) {
        super(view);
    }

    @Override
    public final void execute(ActionContext ctx) {
        // The button's icon must be an ItemHolder; a null item shows no tooltip.
        Item item = ((ItemHolder) view.getIcon()).getItemInstance().getItem();

        if (item != null) {
            String text = TooltipText.describeCard(item);
            if (this.tipLabel == null) {
                this.tipLabel = new Label(text, -1, 18);

                this.tipLabel.setWidth(190);
                this.tipLabel.setPadding(6);
                this.tipLabel.autoHeight();
                this.tipLabel.setBackground(Skin.of(SkinIds.PANEL_FRAME));
            } else {
                this.tipLabel.setText(text);
            }

            Rect bounds = this.view.getScreenRect();
            int x = bounds.centerX();
            int y = bounds.centerY();

            // An x above the display's centre x picks Right, otherwise Left; a y above the centre
            // y picks Bottom, otherwise Top, so a tie picks Left and Top.
            Rect clip = Display.getInstance().getBounds();

            // open the tooltip towards the screen centre
            TooltipManager.getInstance()
                    .showAnchored(this.tipLabel, x, y,
                            x > clip.centerX() ? HAlign.Right : HAlign.Left,
                            y > clip.centerY() ? VAlign.Bottom : VAlign.Top);
        }
    }
}
