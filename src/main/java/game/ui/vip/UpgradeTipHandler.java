/*
 * Shows a tooltip with the city's raw upgrade value when the VIP panel's left button is clicked,
 * built like the downgrade tip and anchored 5 pixels right of the button's bottom-right corner.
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

final class UpgradeTipHandler implements Action {
	final VipPanel vipPanel;
	UpgradeTipHandler(VipPanel owner) {
		vipPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		StringBuffer sb = new StringBuffer();
		sb.append(GameApp.getInstance().getString(ResourceIds.upgradeLabel));
		sb.append(' ');
		// The value follows unformatted, so 25000 appears in full here while the button itself
		// shows 2 with the ten-thousand unit.
		sb.append("@{#ffffff00}");
		sb.append(GameData.instance.getCity().getUpgradeValue());

		Rect rt = vipPanel.leftButton.getBounds();
		RichText tip = new RichText(sb.toString());
		tip.setFixedWidth(200);
		tip.setPadding(5, 5, 5, 5);
		tip.wrapHeight();
		tip.setBackground(Images.get(DrawableIds.panelBackground));
		tip.setTextColor(0xFFFFFFFF);
		tip.setFontSize(16);
		TooltipManager.getInstance().showAtView(
				tip,
				rt.right + 5,
				rt.bottom);
		ctx.consume();
	}

}
