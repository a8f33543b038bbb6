/*
 * The options close first, then the shared login listener runs with the same context, which is
 * consumed afterwards only when it is not null.
 */
package c.i.music;

import app.menu.GlobalConfig;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** An options row: closes the options and opens the saved-account slot. */
final class FifthOptionListener implements Action {

    final OptionsScreen owner;

    FifthOptionListener(OptionsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        GlobalConfig.instance.loginListener.perform(context);
        if (context != null) {
            context.consume();
        }
    }
}
