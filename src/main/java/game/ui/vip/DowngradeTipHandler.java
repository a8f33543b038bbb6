/*
 * Shows a tooltip with the city's downgrade value when the VIP panel's right button is clicked,
 * placed 5 pixels right of the button's bottom-right corner, then consumes the event.
 */
package game.ui.vip;

import android.graphics.Rect;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.RichText;
import app.data.game.GameData;
import game.ui.image.Images;
import app.ui.tooltip.TooltipManager;

final class DowngradeTipHandler implements Action {
	final VipPanel vipPanel;
	DowngradeTipHandler(VipPanel owner) {
		vipPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		StringBuffer sb = new StringBuffer();
		sb.append(GameApp.getInstance().getString(ResourceIds.downgradeLabel));
		sb.append(' ');
		// The markup token goes between label and value; the value is appended raw, so formatCount
		// is not applied here, unlike the button text.
		sb.append("@{#ffffff00}");
		sb.append(GameData.instance.getCity().getDowngradeValue());

		Rect rt = vipPanel.rightButton.getBounds();
		RichText tip = new RichText(sb.toString());
		// Fixed width of 200 with the height wrapped to the text, so longer text grows the tooltip
		// downward.
		tip.setFixedWidth(200);
		tip.setPadding(5, 5, 5, 5);
		tip.wrapHeight();
		tip.setBackground(Images.get(DrawableIds.panelBackground));
		tip.setTextColor(0xFFFFFFFF);
		tip.setFontSize(16);
		TooltipManager.getInstance().showAtView(tip,
				rt.right + 5, rt.bottom);
		ctx.consume();
	}

}
