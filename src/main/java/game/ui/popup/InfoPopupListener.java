/*
 * Shows a material's details as a tooltip when its slot in the slot panel is pressed or clicked.
 * SlotPanel.onRun creates one of these per filled slot and fills in item and itemInfo. execute
 * builds text from the item name, the optional description and a use link, and makes the tooltip
 * clickable through a MaterialActionListener that carries itemInfo. It then anchors the tooltip at
 * the slot's centre.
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
import model.item.Item;
import model.skill.ActionInfo;

final class InfoPopupListener extends WidgetAction
{
    /**
     * Material to show. When it is null, execute does nothing at all.
     */
    Item item;

    /**
     * Optional details of the material. A null value or a null description just leaves the
     * description line empty.
     */
    ActionInfo itemInfo;

    final SlotPanel panel;

    public InfoPopupListener(SlotPanel panel, engine.widget.image.ImageView target)
    {
        super(target);
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        if (null != this.item)
        {
            // create text
            StringBuffer buffer = new StringBuffer();
            buffer.append(this.item.getName());
            // The two newline appends keep three lines even without a description, giving for
            // example name, an empty line, then the link line.
            buffer.append("\n");
            if (null != this.itemInfo && null != this.itemInfo.getDescription())
            {
                buffer.append(this.itemInfo.getDescription());
            }
            buffer.append("\n");
            // The link line starts with the @{u} markup tag, which the label reads because markup
            // is enabled below.
            buffer.append("@{u}" + GameApp.getInstance().getString(ResourceIds.SLOT_PANEL_USE_LINK));
            TextArea label = new TextArea(buffer.toString(), Color.WHITE, 18);
            label.setMaxWidth(190);
            label.setLineSpacing(4);
            label.enableMarkup();

            label.setBackground( Backgrounds.create(
                            ImageIds.INFO_TOOLTIP_BACKGROUND));

            MaterialActionListener listener = new MaterialActionListener(this.panel);
            // May be null when the material has no action info; MaterialActionListener then does
            // nothing.
            listener.action = this.itemInfo;
            label.setOnClick(listener);

            Rect region = target.getScreenRect();
            int x = region.centerX();
            int y = region.centerY();

            Rect screen = Screen.getInstance().getBounds();

            // An offset of 10 is set only here, not in HintListener or WarningListener.
            TooltipManager.getInstance().setOffset(10);

            // Right or Bottom is chosen when the slot's centre lies past the screen's centre on
            // that axis; otherwise Left or Top is chosen.
            TooltipManager.getInstance().showAnchored(
                    label, 
                    x, 
                    y, 
                    x > screen.centerX() ? HAlign.Right : HAlign.Left, 
                    y > screen.centerY() ? VAlign.Bottom : VAlign.Top);
        }
    }
}
