/*
 * Closes ResultScreen.INSTANCE, whose onClose sends any follow-up, and consumes the event; the
 * stored screen field plays no part in this.
 */
package app.ui.panel2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class ResultConfirmHandler implements Action
{
    final ResultScreen screen;

    ResultConfirmHandler(ResultScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void execute(ActionContext event)
    {
        ResultScreen.INSTANCE.close();
        event.consume();
    }
}
