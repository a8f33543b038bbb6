/*
 * Sets out four duel rules. A 24578 reply to the queue request with no match opens nothing.
 * Collecting plays only the oldest of the pending battles and shows the batch count. The bottom
 * card's tip shows the defender's summed stats. The tap that ends the duel also closes that tip.
 * battle() builds a PendingBattle by writing a Payload in the read order and parsing it back.
 */
package com.game.duel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.battle.queue.BattleQueueScreen;
import app.ui.tooltip.TooltipManager;
import gameserver.StandInServer;
import java.util.Arrays;
import model.io.Payload;
import msg.battle.PendingBattle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/**
 * The duel's rules: a duel reply without a match plays nothing; the queue's 8363 plays its oldest
 * pending battle with the batch count on the overlay; the bottom card shows the defender; ending
 * the duel closes an open stats tip.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelRulesTest {

    /** A pending battle: Falcon against Mira (portrait, name, hp, level, attack, defence, speed, totals). */
    static PendingBattle battle() {
        // The write order follows DUEL. First comes a leading flag. Each fighter then gets a flag,
        // portrait 1, its name, hp 300, level 12, attack 80 and six shorts. A closing int ends the
        // payload.
        Payload payload = new Payload();
        payload.put(true);
        for (String name : new String[] {"Falcon", "Mira"}) {
            payload.put(true);
            payload.put(1);
            payload.put(name);
            payload.put((short) 300);
            payload.put((byte) 12);
            payload.put(80);
            for (int i = 0; i < 6; i++) {
                // The six stats are 10 to 15. The tip sums them in pairs: defence 10+11=21, speed
                // 12+13=25 and total 14+15=29.
                payload.put((short) (10 + i));
            }
        }
        payload.put(0);
        PendingBattle battle = new PendingBattle();
        // rewind() returns the read position to the start so read() parses everything written.
        battle.read(payload.rewind());
        return battle;
    }

    @Test
    public void pendingBattlesPlayOneByOneAndEmptyRepliesNot() throws Exception {
        StandInServer server = Game.server("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                "8344 -> 8345 int:3 short:1 int:7 short:1 byte:1 short:1 str:\"Dragon Vale\" short:5 short:2",
                "8344 -> 24578", "8365 -> 8363");
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        Game.tap(activity.getStage(), "Queue");
        Game.waitFor(() -> Game.texts().contains("Dragon Vale"));
        // The 24578 reply to 8344 holds no match, so the overlay stays closed.
        assertFalse("a duel reply with no match", DuelPanel.instance.isOpen());

        // With two battles queued, collecting plays only the oldest and leaves one waiting.
        BattleQueueScreen.pendingQueue.addAll(Arrays.asList(battle(), battle()));
        Game.tap(activity.getStage(), "Queue collect");
        Game.waitFor(() -> DuelPanel.instance.isOpen());
        DuelOverlayTest.frames(25);
        assertEquals(1, BattleQueueScreen.pendingQueue.size());
        // The batch label reflects the two battles queued when collecting began.
        assertTrue(Game.texts().containsAll(Arrays.asList("Batch: 2 batch 1 batch", "Falcon", "Mira")));

        // The bottom card is the defender, Mira.
        DuelOverlayTest.tap(activity, DuelPanel.instance.bottomRow);
        assertTrue(Game.texts().containsAll(Arrays.asList("Mira", "Defense: 21", "Speed: 25", "Total: 29")));
        Game.tap(activity.getStage(), 400, 300);
        // The same tap that ends the duel closes the open stats tip.
        assertFalse(TooltipManager.getInstance().isOpen());
        Game.waitFor(() -> server.getReceived().contains((short) 24581));
        DuelOverlayTest.frames(12);
        assertFalse(DuelPanel.instance.isOpen());
    }
}
