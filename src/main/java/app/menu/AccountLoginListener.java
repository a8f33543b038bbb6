/*
 * Starts a payment through RaldeRoFacade.pay with the account id, key and extra value from the
 * shared GlobalConfig. The fields are read when the action runs, not when it is built.
 */
package app.menu;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

final class AccountLoginListener implements Action {

	AccountLoginListener(GlobalConfig config) {
		this.config = config;
	}

	@Override
	public final void perform(ActionContext context) {
		RaldeRoFacade.pay(config.accountId, config.accountKey,
				config.accountExtra);
	}

	final GlobalConfig config;

}
