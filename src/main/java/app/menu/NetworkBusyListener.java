/*
 * Shows a fixed message box text. GlobalConfig installs this one instance as both
 * networkBusyListener and settingsListener.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.MessageBox;

final class NetworkBusyListener implements Action {

	NetworkBusyListener(GlobalConfig config) {
		this.config = config;
	}

	@Override
	public final void perform(ActionContext context) {
		MessageBox.show("\u7F51\u7EDC\u7E41\u5FD9,\u8BF7\u7A0D\u5019\u518D\u8BD5!");
	}

	final GlobalConfig config;

}
