package app.ui.panel2;

import engine.core.action.Action;
import engine.core.event.Event;

/**
 * OK button action. It closes the shared result screen instance, not the stored screen, and
 * consumes the event.
 */
final class ResultConfirmHandler implements Action
{
    final ResultScreen screen;

    ResultConfirmHandler(ResultScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void execute(Event event)
    {
        ResultScreen.INSTANCE.close();
        event.consume();
    }
}
