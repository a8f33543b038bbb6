/*
 * Shows the submit-warning text as a tooltip anchored on the slot panel's submit button. SlotPanel
 * sets it as that button's click action whenever some material requirement is unmet. Like
 * HintListener, it anchors at the target's screen centre and picks the alignment by which half of
 * the screen that centre lies in.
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

final class WarningListener extends WidgetAction
{
    final SlotPanel panel;

    public WarningListener(SlotPanel panel, engine.widget.image.ImageView target)
    {
        super(target);
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        TextArea label = new TextArea(
                GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_SUBMIT_WARNING), 
                Color.WHITE, 
                18);
        label.setMaxWidth(160);
        // Line spacing is 2 here, against 4 in HintListener; the tooltip is otherwise built the
        // same way.
        label.setLineSpacing(2);
        label.enableMarkup();
        label.setBackground( Backgrounds.create(
                        ImageIds.HINT_TOOLTIP_BACKGROUND));

        Rect region = target.getScreenRect();
        int x = region.centerX();
        int y = region.centerY();

        Rect screen = Screen.getInstance().getBounds();
        // Example: with the screen's centre at y 300, a button centred at y 500 gets
        // VAlign.Bottom. A centre exactly on the screen's middle counts as the left or top half.
        TooltipManager.getInstance().showAnchored(
                label, 
                x, 
                y, 
                x > screen.centerX() ? HAlign.Right : HAlign.Left, 
                y > screen.centerY() ? VAlign.Bottom : VAlign.Top);
        context.consume();
    }
}
