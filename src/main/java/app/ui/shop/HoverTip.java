/*
 * Shows a tooltip for the item in the hovered grid slot, with text built from the item's details.
 * A single RichLabel is created on first use, and later hovers only replace its text, so its size,
 * padding and background are set once. Slots whose item is null show nothing.
 */
package app.ui.shop;

import android.graphics.Rect;

import app.ui.common.ItemCell;
import app.ui.skin.Skins;
import app.ui.tooltip.TooltipManager;

import com.game.app.ResIds;
import com.calnodor.TooltipText;

import engine.core.display.Display;
import engine.event.context.ActionContext;
import engine.event.listener.ViewEventHandler;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.RichLabel;
import engine.widget.base.Widget;

import model.shop.FreeItem;

/**
 * Shows a tooltip for the item of a hovered slot.
 */
final class HoverTip extends ViewEventHandler {
  /**
   * Created lazily in onEvent and reused for every later hover over this slot.
   */
  private RichLabel label = null;  // tooltip label object

  HoverTip(Widget view) {
    super(view);
  }

  @Override
  public final void onEvent(ActionContext ac) {
    final ItemCell vc = (ItemCell) view.getContent();
    final FreeItem item = vc.getItem();
    if (item != null) {
      final String text = TooltipText.describe(item.getDetails());
      if (label == null) {
        label = new RichLabel(text, -1, 18);
        label.setMaxWidth(190);
        label.setPadding(6);
        label.wrapText();
        label.setBackground(Skins.get(ResIds.tooltipFrame));
      } else {
        label.setText(text);
      }

      // Show tooltip; position it based on view location and screen center point
      final Rect r = view.getScreenBounds();  // get view's location
      final int x = r.centerX(), y = r.centerY();
      final Rect sb = Display.get().getBounds();  // screen boundary
      // The alignment depends on which half of the screen the slot's center lies in; e.g. with a
      // screen center x of 400 and a slot center x of 600, HAlign.Right is used.
      final HAlign h = (x > sb.centerX()) ? HAlign.Right : HAlign.Left;
      final VAlign v = (y > sb.centerY()) ? VAlign.Bottom : VAlign.Top;
      TooltipManager.getInstance().showAnchored(label, x, y, h, v);
    }
  }
}
