/*
 * Opens the emoticon picker beside a widget. The anchor is the target's right and top edges, read
 * at click time, so the current position is used.
 */
package app.chat;

import android.graphics.Rect;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.base.Component;

public final class RectClickListener implements Action {
	private engine.widget.image.ImageView target = null;

	public RectClickListener(engine.widget.image.ImageView target) {
		this.target = target;
	}

	@Override
	public final void perform(ActionContext action) {
		Rect bounds = target.getBounds();
		PlayerPicker.instance.showAt(bounds.right, bounds.top);
	}
}
