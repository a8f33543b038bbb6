/*
 * Runs on a click on a card face. It first records the card as the screen's selection; for an
 * unlocked card it then decides by the player's team. With no team, a notice is shown through
 * OptionPager when option 19 is on. With a team but no members, a denial message is shown and the
 * screen closes. With one to three members, a confirmation popup appears whose OK runs
 * UseConfirmHandler. With four or more, the use request is sent at once.
 */
package app.ui.panel2;

import app.data.session.Session;
import app.ui.hud.ExitHandler;
import app.ui.panel.OptionPager;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.ui.GameHud;
import engine.widget.MessageBox;

import engine.core.action.WidgetAction;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.widget.base.Widget;

import model.card.BattleAction;
import model.card.CardData;
import model.option.OptionMessage;
import model.option.OptionRegistry;
import model.player.Player;

final class CardUseAction extends WidgetAction
{
    final BattleScreen screen;

    public CardUseAction(BattleScreen screen, engine.widget.image.ImageView label)
    {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void execute(ActionContext event)
    {
        CardData card = ((CardItem) widget).card;
        // The selection is kept on the screen rather than in a local variable, because
        // UseConfirmHandler reads it after the popup.
        screen.selectedCardId = card.getId();

        if (card.isUnlocked())
        {
            Player player = Session.INSTANCE.getPlayer();

            if (player.getTeamCount() > 0)
            {

                int pos = player.getMemberCount();
                if (pos == 0)
                {
                    MessageBox.showMessage(GameApp.getInstance().getString(ResourceIds.CARD_USE_DENIED_TEXT));
                    screen.close();
                }
                else
                {
                    // Example: with 3 members the request waits for OK; with 4 it is sent here.
                    if (pos < 4)
                    {
                        // fewer than four members: ask before using the card
                        screen.popup =
                                MessageBox.create(GameApp
                                        .getInstance()
                                        .getString(ResourceIds.CARD_USE_CONFIRM_TEXT));

                        // Cancel has no action, so the selection stays set until the next click
                        // overwrites it.
                        screen.popup.addButton(GameApp.getInstance()
                                .getString(ResourceIds.CANCEL_TEXT), null);

                        screen.popup.addButton(GameApp.getInstance()
                                .getString(ResourceIds.OK_TEXT), new UseConfirmHandler(
                                this));

                        screen.popup.show();
                    }
                    else
                    {
                        // This is the same send-and-leave sequence as in UseConfirmHandler: packet
                        // 12289 with the card id, the main screen reloaded and raised, the HUD
                        // reset and hidden, the selection cleared and the screen closed.
                        Packet message = Packet.create((short) 12289);
                        BattleAction action = new BattleAction();
                        action.setCardId(screen.selectedCardId);
                        action.pack();
                        message.setBody(action);
                        GameApp.getInstance().getConnection().send(message);
                        MainScreen.INSTANCE.reload();
                        MainScreen.INSTANCE.bringToFront();
                        GameHud.reset();
                        GameHud.INSTANCE.setVisible(false);
                        screen.selectedCardId = 0;
                        screen.close();
                    }
                }
            }
            else
            {
                boolean optionEnabled = OptionRegistry.INSTANCE.isEnabled((short) 19);
                if (optionEnabled)
                {
                    OptionMessage notice = new OptionMessage();
                    notice.setTitle(GameApp.getInstance().getString(ResourceIds.NOTICE_TITLE));
                    notice.setContent("@{#FFFFFFFF}" + GameApp.getInstance().getString(ResourceIds.CARD_NO_TEAM_TEXT));
                    notice.setOptionId((short) 19);
                    OptionPager.instance.select(notice, BattleScreen.INSTANCE);
                    OptionPager.instance.showSelected();
                    OptionPager.instance.bringToFront();
                }
            }
        }

        // This runs on every path, even after the screen has closed. It drops the target highlight
        // and resets ExitHandler's state.
        screen.targetId = 0;
        ExitHandler.armed = false;
        ExitHandler.lastCode = 0;
        event.consume();
    }
}
