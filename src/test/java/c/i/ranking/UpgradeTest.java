/*
 * Builds scripted hero replies and drives the upgrade window with them. item() writes one filled
 * slot and heroes() the full 8229 body with six slots. open() starts the game, enters the city,
 * waits for the heroes to load and taps Balance. The test upgrades an item and checks that the
 * window rebinds to the money, level and cost from the 8228 reply.
 */
package c.i.ranking;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** A hero's item shows its level, attributes and cost; Upgrade sends it and the result rebinds it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /** A slot holding an item of quality 2 at this level, with one attribute (+12). */
    static String item(int id, String name, int level) {
        // The id is written twice. The level field sets the cost shown: 1800 at level 5 and 2100
        // at level 6 in these tests.
        return " int:" + id + " bool:true int:" + id + " str:" + name + " int:1 byte:2 int:0 byte:1 int:0 str:\"\" int:" + level
                + " int:0 int:0 int:0 int:0 short:1 byte:0 short:1 int:12 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";
    }

    /** The heroes (8229): this money and Lancer, level 12, with these items in his six slots, the rest empty. */
    static String heroes(int money, String... items) {
        StringBuilder slots = new StringBuilder("8229 int:" + money + " short:1 str:Lancer short:12 short:6");
        // Exactly six slots are always written. Items past the sixth are dropped, and missing ones
        // become empty slots.
        for (int i = 0; i < 6; i++) {
            slots.append(i < items.length ? items[i] : " int:0 bool:false");
        }
        return slots.toString();
    }

    /** Enters with these heroes and opens the upgrade window. */
    static WxUCActivity open(String heroes, String... more) throws Exception {
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                Game.CITY, "8194 -> " + heroes};
        // copyOf pads the fixed lines with nulls, which arraycopy then fills, so the extra lines
        // always follow the start-up sequence.
        String[] all = Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        Game.server(all);
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        // Waits until the player's entries are loaded, so Balance opens with the hero's items in
        // place.
        Game.waitFor(() -> client.data.cache.GameSession.instance.getPlayer().getEntries().length > 0);
        Game.tap(activity.getStage(), "Balance");
        return activity;
    }

    @Test
    public void anItemThatCanBePaidForIsUpgradedAndShownAgain() throws Exception {
        // The 8228 reply lowers the money from 5000 to 3200 and raises Fang to level 6.
        WxUCActivity activity = open(heroes(5000, item(41, "Fang", 5)), "8228 -> " + heroes(3200, item(41, "Fang", 6)));
        Game.tap(activity.getStage(), "Fang");
        assertTrue(Game.texts().containsAll(Arrays.asList("Balance  5000 coins", "Cost  1800 coins", "Upgrade")));

        Game.tap(activity.getStage(), "Upgrade");
        Game.waitFor(() -> Game.texts().contains("Balance  3200 coins"));
        assertTrue(Game.texts().containsAll(Arrays.asList("Cost  2100 coins", "Upgrade result")));
    }
}
