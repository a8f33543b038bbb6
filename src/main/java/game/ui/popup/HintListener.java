/*
 * Shows the remove-hint text as a tooltip anchored on the slot panel's remove button. SlotPanel
 * sets it as that button's click action when module 70 is not unlocked. The tooltip is pinned at
 * the centre of the target widget and aligned by which half of the screen that centre falls in.
 */
package game.ui.popup;

import android.graphics.Color;
import android.graphics.Rect;

import com.game.app.GameApp;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;

import engine.core.action.WidgetAction;
import engine.core.display.Screen;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.TextArea;
import engine.widget.base.Widget;
import game.ui.skin.Backgrounds;
import app.ui.tooltip.TooltipManager;

final class HintListener extends WidgetAction
{
    final SlotPanel panel;

    public HintListener(SlotPanel panel, engine.widget.image.ImageView target)
    {
        super(target);
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        TextArea label = new TextArea(
                GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_REMOVE_HINT), 
                Color.WHITE, 
                18);
        label.setMaxWidth(160);
        label.setLineSpacing(4);
        label.enableMarkup();
        label.setBackground( Backgrounds.create(
                        ImageIds.HINT_TOOLTIP_BACKGROUND));

        // target is the widget passed to the constructor, and the centre of its screen rectangle
        // is the anchor point.
        Rect region = target.getScreenRect();
        int x = region.centerX();
        int y = region.centerY();

        Rect screen = Screen.getInstance().getBounds();
        // Alignment follows the anchor's side of the screen. On a screen 800 wide (centre 400), an
        // anchor at x 600 gets HAlign.Right and one at x 200 or exactly 400 gets HAlign.Left. The
        // vertical choice works the same way with Bottom and Top.
        TooltipManager.getInstance().showAnchored(
                label, 
                x, 
                y, 
                x > screen.centerX() ? HAlign.Right : HAlign.Left, 
                y > screen.centerY() ? VAlign.Bottom : VAlign.Top);
        context.consume();
    }
}
