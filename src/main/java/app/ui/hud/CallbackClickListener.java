package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/**
 * A listener which shows the clicked item on the info panel.
 */
public final class CallbackClickListener implements Action {
	/**
	 * The item which is shown on the info panel when clicked.
	 * @see #CallbackClickListener(model.item.ItemData)
	 */
	private model.item.ItemData ref;

	/**
	 * @param d the item of which properties will be shown on the panel
	 */
	public CallbackClickListener(model.item.ItemData d) {
		ref = d;
	}
	
	@Override
	public final void perform(ActionContext cx) {
		// A null item only consumes the tap; the panel is left as it is.
		if (ref != null) {
			//if the panel is already visible, hide it first
			if (PlayerInfoPanel.instance.isShowing()) {
				PlayerInfoPanel.instance.hide();
			}
			PlayerInfoPanel.instance.showPlayer(ref);
			PlayerInfoPanel.instance.show();
		}
		// Consumed in every case so the tap does not reach widgets underneath.
		cx.consume();
	}
}
