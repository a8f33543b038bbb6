/*
 * Touch action for a drop icon. It reads the item from the widget's ItemIconDrawable, which the
 * image must be, formats it with TooltipText.describeCard, and shows the text anchored at the
 * icon's centre. It does not consume the event.
 */
package app.ui.panel2;

import android.graphics.Rect;

import app.ui.drawable.ItemIconDrawable;
import app.ui.skin.SkinDrawable;
import app.ui.tooltip.TooltipManager;

import com.game.app.ImageIds;
import com.calnodor.TooltipText;

import engine.core.action.WidgetAction;
import engine.core.display.Display;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.TextArea;
import engine.widget.base.Widget;

import model.item.Item;

final class ItemTipAction extends WidgetAction
{
	private TextArea tipLabel = null;

	ItemTipAction(Widget icon)
	{
		super(icon);
	}

	@Override
	public final void execute(ActionContext event)
	{
        Item item = ((ItemIconDrawable) widget.getImage()).getItemInstance().getItem();
		if (item != null)
		{
			String text = TooltipText.describeCard(item);
			// Each action keeps a single text area: it is built on first use, and after that only
			// its text changes.
			if (tipLabel == null)
			{
				tipLabel = new TextArea(text, -1, 18);
				tipLabel.setWidth(190);
				tipLabel.setPadding(6);
				tipLabel.wrapHeight();
				tipLabel.setBackground(SkinDrawable.fromResource(ImageIds.TOOLTIP_BACKGROUND));
			}
			else
			{
				tipLabel.setText(text);
			}
			
			Rect bounds = widget.getBounds();
			int centerX = bounds.centerX();
			int centerY = bounds.centerY();

            // open the tip towards the screen centre
            Rect screenBounds = Display.getInstance().getScreenBounds();
			// Example: an icon right of and below the screen centre gets Right and Bottom. An icon
			// exactly at the centre gets Left and Top, because the tests are strict.
			TooltipManager.getInstance()
					.showAnchored(
							tipLabel,
							centerX,
							centerY,
							centerX > screenBounds.centerX() ? HAlign.Right
									: HAlign.Left,
							centerY > screenBounds.centerY() ? VAlign.Bottom
									: VAlign.Top);
		}
	}
}
