/*
 * Action of the detail button. It fills the screen's single shared info panel with the bound card,
 * shows that panel as a tooltip centred on the battle screen's bounds, and consumes the event. The
 * panel is reused for every card, so it shows whatever was set last.
 */
package app.ui.panel2;

import android.graphics.Rect;

import app.ui.tooltip.TooltipManager;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.graphics.VAlign;

import model.card.CardData;

final class CardSelectHandler implements Action
{
    final BattleScreen screen;

    CardData card;

    CardSelectHandler(BattleScreen screen,
                      CardData card)
    {
        this.screen = screen;
        this.card = card;
    }

    @Override
    public final void execute(ActionContext event)
    {
        screen.infoPanel.setCard(this.card);

        Rect bounds = BattleScreen.INSTANCE.getBounds();

        TooltipManager.getInstance().showAnchored(
                screen.infoPanel, bounds.centerX(),
                bounds.centerY(), HAlign.Center, VAlign.Center);
        event.consume();
    }
}
