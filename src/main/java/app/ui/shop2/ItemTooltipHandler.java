/*
 * Shows a card description tooltip for a reward slot when it is pressed, building the text block
 * on first use and reusing it afterwards. The anchor view's decoration must be an ItemDecoration,
 * since it is cast without a check; a stack with no item shows nothing.
 */
package app.ui.shop2;

import android.graphics.Rect;

import com.game.app.Drawables;
import com.calnodor.TooltipText;

import app.ui.item.ItemDecoration;
import app.ui.skin.Skins;
import app.ui.tooltip.TooltipManager;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.event.action.ViewAction;
import engine.event.context.ActionContext;
import gui.event.screen.ScreenManager;
import gui.widget.TextBlock;
import gui.widget.base.View;
import model.item.Item;

final class ItemTooltipHandler extends ViewAction{
		
	ItemTooltipHandler(View anchor) {
		super(anchor);
	}
		
	private TextBlock tooltipLabel= null;
		
	@Override
	public void perform(ActionContext actionContext) {
		ItemDecoration command= (ItemDecoration) view.getDecoration();
		Item module= command.getStack().getItem();
	
		if(module!=null){
			String text=TooltipText.describeCard(module);
			if(tooltipLabel==null){
				tooltipLabel=new TextBlock(text, 0xFFFFFFFF, 18);
				tooltipLabel.setWidth(190);
				tooltipLabel.setInnerPadding(6);
				tooltipLabel.wrapText();
				tooltipLabel.setBackground(Skins.get(Drawables.TOOLTIP_BG));
			}else
				tooltipLabel.setText(text);
			
			Rect rect = view.getBounds();
			int x,y;
			
			x= rect.centerX();
			y= rect.centerY();
			
			Rect windowRect= ScreenManager.getInstance().getBounds();
			
			// 提示窗朝屏幕中心方向展开
			HAlign alignH;
			VAlign alignV;
			// Example: on an 800-wide screen, a slot centered at x 600 gets HAlign.Right, so
			// TooltipManager puts the tooltip's right edge at 600.
			if(x> windowRect.centerX())
				alignH= HAlign.Right;
			else
				alignH= HAlign.Left;
			
			if(y> windowRect.centerY())
				alignV= VAlign.Bottom;
			else
				alignV= VAlign.Top;
			
			TooltipManager.getInstance().showAnchored(
							tooltipLabel, x, y, alignH, alignV);
		}
		
	}

}
