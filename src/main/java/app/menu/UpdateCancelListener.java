/*
 * Choice handler for the first version prompt. It runs GlobalConfig.versionListener, which
 * WxUCActivity sets to UrlOpenListener to open latestVersion.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class UpdateCancelListener implements Action {

	UpdateCancelListener(VersionCheckListener versionCheck) {
		this.versionCheck = versionCheck;
	}

	@Override
	public final void perform(ActionContext context) {
		GlobalConfig.instance.versionListener.perform(null);
	}

	final VersionCheckListener versionCheck;

}
