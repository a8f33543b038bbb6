/*
 * Shows the fixed reputation tip text as a 200-wide tooltip, 10 pixels right of and below the
 * reputation label's bottom-right corner, when that label is clicked, then consumes the event.
 */
package game.ui.vip;

import android.graphics.Rect;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.RichText;
import game.ui.image.Images;
import app.ui.tooltip.TooltipManager;

final class StatTipHandler implements Action {
	final VipPanel vipPanel;

	StatTipHandler(VipPanel owner) {
		vipPanel = owner;
	}

	@Override
	public final void onAction(ActionContext ctx) {
		// Only the one string is appended; unlike the upgrade and downgrade tips, no value
		// follows.
		StringBuffer sb = new StringBuffer();
		sb.append(GameApp.getInstance().getString(ResourceIds.reputationTip));
		Rect rt = vipPanel.summaryText.getBounds();
		RichText tip = new RichText(sb.toString());
		tip.setFixedWidth(200);
		tip.setPadding(5, 5, 5, 5);
		tip.wrapHeight();
		tip.setBackground(Images.get(DrawableIds.panelBackground));
		tip.setTextColor(0xFFFFFFFF);
		tip.setFontSize(16);
		TooltipManager.getInstance().showAtView(tip,
				rt.right + 10, rt.bottom + 10);
		ctx.consume();
	}

}
