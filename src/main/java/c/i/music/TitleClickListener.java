/*
 * The options close before the user centre opens; the context may be null, in which case nothing
 * is consumed.
 */
package c.i.music;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import raldero.RaldeRoFacade;

/** An options row: closes the options and opens the user centre of the sign-in service. */
final class TitleClickListener implements Action {

    final OptionsScreen owner;

    TitleClickListener(OptionsScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.close();
        RaldeRoFacade.openUserCenter();
        if (context != null) {
            context.consume();
        }
    }
}
