/*
 * Choice handler for the second version prompt. It runs GlobalConfig.websiteListener, which
 * WxUCActivity sets to ReloadListener: open latestVersion, then quit.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class UpdateConfirmListener implements Action {

	UpdateConfirmListener(VersionCheckListener versionCheck) {
		this.versionCheck = versionCheck;
	}

	@Override
	public final void perform(ActionContext context) {
		GlobalConfig.instance.websiteListener.perform(null);
	}

	final VersionCheckListener versionCheck;

}
