/*
 * Close button action for the progress panel: hides it, then stops and reports any stored task,
 * consuming the click.
 */
package game.ui.vip;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class StopHandler implements Action {

	final ProgressPanel progressPanel;
	StopHandler(ProgressPanel owner) {
		progressPanel = owner;
	}

	@Override
	public final void onAction(ActionContext ctx) {
		progressPanel.setVisible(false);
		progressPanel.stop();
		ctx.consume();
	}

}
