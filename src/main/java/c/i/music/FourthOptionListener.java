/*
 * The options close before the shared register listener runs with the same context; a null context
 * is passed through and simply not consumed.
 */
package c.i.music;

import app.menu.GlobalConfig;
import engine.event.action.Action;
import engine.event.context.ActionContext;

/** An options row: closes the options and opens the stop slot (registration service, then the logout slot). */
final class FourthOptionListener implements Action {

    final OptionsScreen owner;

    FourthOptionListener(OptionsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        GlobalConfig.instance.registerListener.perform(context);
        if (context != null) {
            context.consume();
        }
    }
}
