package app.ui.panel2;

import engine.core.action.Action;
import engine.core.event.Event;
import engine.core.event.message.MessageEvent;

import model.card.CardSetData;

/**
 * Handles the card-set message registered by BattleScreen. It reads the body into a new
 * CardSetData and redraws the screen; other codes are ignored.
 */
final class CardResultHandler implements Action
{
    final BattleScreen screen;

    CardResultHandler(BattleScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void execute(Event event)
    {
        MessageEvent messageEvent = (MessageEvent) event;
        switch (messageEvent.message.getCode())
        {
            case 12292:
                CardSetData cardSet = new CardSetData();
                messageEvent.message.readInto(cardSet);
                screen.setCardSet(cardSet);
                screen.onRun();
                break;
            default:
                break;
        }
    }

	
}
