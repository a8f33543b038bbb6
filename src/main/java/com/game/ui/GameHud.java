/*
 * Holds the main view's top bar and routes seven pushed server messages into the game's data
 * stores. The constructor registers one action for every code; it unpacks the packet and switches
 * on its opcode, reading the body into the matching model object. Only the card-battle result
 * touches the bar itself: it makes it visible again and opens the result screen. The HUD is a
 * singleton, so its listeners are registered once, when the class is first initialised.
 */
package com.game.ui;

import app.data.game.StoreListener;
import app.data.session.Session;
import app.rewards.StageRewardDialog;
import app.ui.panel.EntryListPanel;
import app.ui.panel2.ResultScreen;

import base.event.type.GlobalEvent;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.widget.Panel;
import engine.widget.layout.Layout;

import model.challenge.ChallengeManager;
import model.feature.Features;
import model.notice.Notice;
import model.player.PlayerState;
import model.result.ResultState;
import model.stage.Stage;

/**
 * The HUD of the in-game main view: the bar along its top, with the player. It is hidden while a
 * card battle runs and is back when the battle's result comes. On the main view the whole game
 * long, it also takes what the server pushes into the stores the game's windows read: the player
 * (8196, then the signals of its values), the feature switches (8197), the challenge state (8198),
 * the event progress (8200, which the windows showing it take as their refresh), a notice for the
 * notice list (8201), the rewards of a stage for its dialog (12295) and the result of a card battle
 * (12290).
 */
public class GameHud extends Panel {

    /**
     * Single instance, also held by GameView as its HUD panel.
     */
    public static final GameHud INSTANCE = new GameHud();

    private GameHud() {
        super(Layout.HORIZONTAL);
        // One action serves all seven codes; the opcode picks the work inside update.
        Action update = new Action() {
            @Override
            public void perform(ActionContext context) {
                // Events that carry no packet are ignored.
                if (context instanceof PacketEvent) {
                    update(((PacketEvent) context).packet);
                }
            }
        };
        // These seven codes are the only ones wired to update.
        for (short code : new short[] {8196, 8197, 8198, 8200, 8201, 12295, 12290}) {
            addListener(GlobalEvent.of(code), update);
        }
    }

    /** The HUD as it is outside a battle: shown. */
    public static void reset() {
        // Shows the bar again; a result message calls this before the result screen opens.
        INSTANCE.setVisible(true);
    }

    private static void update(Packet packet) {
        // Since only the seven codes above reach here, the default branch is 12290, the
        // card-battle result.
        switch (packet.getOpcode()) {
            case 8196:
                packet.read(Session.INSTANCE.getPlayer());
                // Player fields are read into the session's existing player object first, then the
                // PLAYER signal tells listening windows to re-read it.
                StoreListener.post(StoreListener.PLAYER);
                break;
            case 8197:
                // These four codes read into shared objects in place, so readers see the new
                // values without any further call.
                packet.read(Features.INSTANCE);
                break;
            case 8198:
                packet.read(ChallengeManager.INSTANCE.status);
                break;
            case 8200:
                packet.read(PlayerState.current);
                break;
            case 8201:
                // A fresh notice for each message, so every one is added to the list.
                Notice notice = new Notice();
                packet.read(notice);
                EntryListPanel.getInstance().addStartAction(notice);
                break;
            case 12295:
                Stage stage = new Stage();
                // A fresh stage per message; the dialog gets it but is not opened here.
                packet.read(stage);
                StageRewardDialog.INSTANCE.setData(stage);
                break;
            default:
                ResultState result = new ResultState();
                packet.read(result);
                // Data is set and the bar shown before the result screen opens, so it opens with
                // this result.
                ResultScreen.INSTANCE.setData(result);
                reset();
                ResultScreen.INSTANCE.show();
                break;
        }
    }
}
