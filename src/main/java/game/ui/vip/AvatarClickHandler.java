/*
 * Shows a freshly built city info panel as a tooltip anchored at the avatar button's bottom center
 * when the avatar is clicked, then consumes the event.
 */
package game.ui.vip;

import android.graphics.Rect;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.ui.tooltip.TooltipManager;

final class AvatarClickHandler implements Action {
	final VipPanel vipPanel;
	AvatarClickHandler(VipPanel owner) {
		vipPanel = owner;
	}
	@Override
	public final void onAction(ActionContext ctx) {
		Rect rt = vipPanel.avatarButton.getBounds();
		TooltipManager.getInstance().showAtView(
				VipPanel.createInfoPanel(),
				rt.centerX(),
				rt.bottom);
		ctx.consume();
	}

}
