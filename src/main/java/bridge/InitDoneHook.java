/*
 * Copies the current account's id, the key of its first entry and that entry's extra value into
 * the shared GlobalConfig as strings. It then fires the config's exit listener and completes the
 * action context when one is given.
 */
package bridge;

import core.data.account.AccountStore;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import app.menu.GlobalConfig;

final class InitDoneHook implements Action {
    final ChainedAction next;

    InitDoneHook(ChainedAction callback) {
        this.next = callback;
    }

    @Override
    public final void execute(ActionContext ctx) {
        GlobalConfig.instance.accountId = AccountStore.instance.getAccount().getId() + "";
        // The account must have at least one entry, because index 0 is read here and on the next
        // line.
        GlobalConfig.instance.accountKey = AccountStore.instance.getAccount().getEntries()[0].getKey();
        GlobalConfig.instance.accountExtra = ((int) AccountStore.instance.getAccount().getEntries()[0].getExtra()) + "";
        GlobalConfig.instance.exitListener.execute(null);
        if (ctx != null) {
            ctx.complete();
        }
    }
}
