/*
 * Plays a duel in the overlay after the player joins a queue and becomes its leader. The 8359
 * reply is DUEL. The overlay shows both cards, and a tap on a card opens a stats tip. A tap on the
 * board ends the duel, sends 24581 and returns to the queue and the main view. frames() advances
 * the overlay's timeline by drawing, so each check follows a set number of frames.
 */
package com.game.duel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.wx.uc.WxUCActivity;

import app.battle.queue.BattleQueueScreen;
import app.ui.tooltip.TooltipManager;
import engine.widget.Screen;
import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A duel the queue's leader starts plays in the overlay: the cards, a card's stats, then it ends. */
@RunWith(RobolectricTestRunner.class)
public class DuelOverlayTest {

    /** The duel: Falcon (hp 320, level 12, attack 85, defence 40+6, speed 30+4, total 200+10) against Mira; won. */
    static final String DUEL = "24578 bool:true int:1 str:Falcon short:320 byte:12 int:85 short:40 short:6 short:30"
            + " short:4 short:10 short:200 bool:true int:2 str:Mira short:280 byte:11 int:70 short:35 short:5 short:33"
            + " short:2 short:7 short:180 int:1";

    /** Draws frames of the game, each a step of the overlay's timeline. */
    public static void frames(int count) {
        // A single 800x480 bitmap is reused; only the drawing calls advance the timeline, not the
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < count; i++) {
            // Each drawAll is one step. The tests pass 25 steps for the cards to show and 12 for
            // the closing to finish.
            Screen.drawAll(new Canvas(bitmap));
        }
    }

    /**
     * Taps a widget directly, for targets with no text to match.
     */
    static void tap(WxUCActivity activity, engine.widget.image.ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    @Test
    public void theLeadersDuelShowsBothCardsAStatsTipAndEndsBackInTheQueue() throws Exception {
        StandInServer server = Game.server("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                "8344 -> 8345 int:3 short:1 int:7 short:1 byte:1 short:1 str:\"Dragon Vale\" short:5 short:2",
                "8348 -> 8347 short:0", "8356 -> 8350 int:3 int:303 short:1 byte:1 int:1 short:1 int:0 int:0 int:0 byte:1 str:Lancer",
                "8359 -> " + DUEL);
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), "Queue");
        Game.waitFor(() -> Game.texts().contains("Dragon Vale"));
        Game.tap(activity.getStage(), 200, 94);
        Game.waitFor(() -> Game.texts().contains("Queue join hint"));
        Game.tap(activity.getStage(), "Queue join");
        Game.waitFor(() -> Game.texts().contains("Queue leader notice"));
        Game.tap(activity.getStage(), "OK");

        Game.tap(activity.getStage(), "Queue leave");
        Game.waitFor(() -> DuelPanel.instance.isOpen());
        frames(25);
        assertTrue(Game.texts().containsAll(Arrays.asList("Falcon", "HP 320", "Mira", "HP 280")));
        // While the duel plays, the overlay hides the main view.
        assertFalse(GameView.INSTANCE.isVisible());

        tap(activity, DuelPanel.instance.topRow);
        assertTrue(TooltipManager.getInstance().isOpen());
        TooltipManager.getInstance().close();

        // A tap on the board ends the duel, which is what sends 24581.
        Game.tap(activity.getStage(), 400, 300);
        Game.waitFor(() -> server.getReceived().contains((short) 24581));
        frames(12);
        assertFalse(DuelPanel.instance.isOpen());
        assertTrue(BattleQueueScreen.instance.isVisible());
        assertTrue(GameView.INSTANCE.isVisible());
    }
}
