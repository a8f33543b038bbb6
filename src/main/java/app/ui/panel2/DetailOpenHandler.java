/*
 * Opens GameScreen with draw data built from the card, which CardItem sets after construction.
 * With no card it only consumes the event. The flag argument is not stored.
 */
package app.ui.panel2;

import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.card.CardData;
import model.draw.DrawData;

final class DetailOpenHandler implements Action
{
	private DetailOpenHandler(BattleScreen screen)
	{
		this.screen = screen;
	}

	final BattleScreen screen;

	CardData card;

	DetailOpenHandler(BattleScreen screen, byte flag)
	{
		this(screen);
	}

	@Override
	public final void execute(ActionContext event)
	{
		if (card != null)
		{
			GameScreen.instance.setData(DrawData.of(card));
			GameScreen.instance.show();
		}

		event.consume();
	}
}
