/*
 * Handles the card-list reply. For code 12292 it reads the body into a new CardSetData, hands it
 * to the screen and calls onRun to rebuild the grid at once; every other code is ignored.
 */
package app.ui.panel2;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

import model.card.CardSetData;

final class CardResultHandler implements Action
{
    final BattleScreen screen;

    CardResultHandler(BattleScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public final void execute(ActionContext event)
    {
        PacketEvent messageEvent = (PacketEvent) event;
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
