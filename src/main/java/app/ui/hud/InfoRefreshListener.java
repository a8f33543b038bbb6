/*
 * Action that reruns updateInfo on its owning InfoPanel; the panel registers it for its scroll
 * list's selection changes.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class InfoRefreshListener 
		implements Action {
	final InfoPanel owner;
	
	InfoRefreshListener(InfoPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void perform(ActionContext cx) {
		owner.updateInfo();
	}
}
