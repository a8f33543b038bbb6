/*
 * Shared setup and the base test for the moving-items scene. server lists the replies in order:
 * sign-in, then the entry's game data and session unless a caller brings its own, the scene's item
 * list, the caller's lines, and a default state. enter starts and enters the game, and open seeds
 * the items' random placement and opens the scene. tapItem, covered and find locate an item by id.
 * The other battle and arena tests build on these helpers, so their replies and positions follow
 * from the values here.
 */
package app.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.duel.GameView;
import com.wx.uc.WxUCActivity;

import gameserver.StandInServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The moving-items scene asks for its items and state on opening, shows them, and bets. */
@RunWith(RobolectricTestRunner.class)
public class BattleScreenTest {

    /** The role Lancer (id 501) as the player's one character. */
    static final String LANCER = "int:0 int:501 int:1001 str:Lancer short:12 byte:0 short:0 int:0 int:0 bool:false"
            + " bool:true str:\"\" int:0 int:0 short:0 short:0 short:0 short:0 short:0 short:0 int:0 int:0 int:0 int:0"
            + " short:0 short:0 short:0 short:0 byte:0 short:0";

    /** An item as the server sends it; x = (tier's span - elapsed) / tier's step. */
    static String item(int id, String name, int level, String guild, String owner, int ownerId, String text, int tier,
            int count, int elapsed) {
        // The fields follow the server's order. count is what the detail shows as count/2, and
        // elapsed sets the x position: 720000 at tier 1 gives (900000 - 720000) / 900 = 200.
        return "int:0 int:" + id + " str:" + name + " short:" + level + " str:" + guild + " str:" + owner + " int:" + ownerId
                + " str:\"" + text + "\" byte:" + tier + " byte:" + count + " int:" + elapsed;
    }

    /** Three items: Mist's green cart at x 200, Ash's purple wagon at 500, Rook's gold chest (2/2) at 300. */
    static final String ITEMS = "short:3 " + item(7001, "Cart", 35, "Wolves", "Mist", 502, "Silk and tea", 1, 0, 720000)
            + " " + item(7002, "Wagon", 95, "Hawks", "Ash", 504, "Grain", 3, 1, 600000)
            + " " + item(7003, "Chest", 140, "Wolves", "Rook", 503, "Gold bars", 4, 2, 1050000);

    /** The 13312 state: the battle data and the activity counts. */
    public static String state(int score, int left, int right, int health, int coins, String message, int active,
            int remaining) {
        // left and right are the escort counts shown as "2 count" and "3 count". Health 0 shows
        // the left button and health above 0 the right one. remaining is the number of tries left,
        // which the detail's action button needs.
        return "13312 byte:" + score + " byte:" + left + " byte:" + right + " int:" + health + " int:0 int:" + coins
                + " str:\"" + message + "\" int:" + active + " int:" + remaining;
    }

    /**
     * The default state has health 0 and 3 tries left, so the left button shows and item actions
     * are allowed.
     */
    static final String STATE = state(1, 2, 3, 0, 5, "Escort open", 0, 3);

    /** The 8199 session: the player (id 501, rank 15, time 40, one character) and an empty party. */
    public static String session(int level, int gold, String character) {
        // The player id is 501, and level and gold vary per test. The character name replaces
        // Lancer in the role record, which lets ItemDetailTest make Ash's wagon the player's own.
        return "8199 int:3 int:501 int:" + level + " int:" + gold + " int:0 int:0 int:0 byte:0 int:15 int:40 int:0 int:0"
                + " int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 byte:0 int:0 short:0 short:1 "
                + LANCER.replace("str:Lancer", "str:" + character) + " short:0 short:0 int:0 short:0 short:0";
    }

    /** The 4101 game data: this many arena tickets (item 8) and a city with one hero (3 of 10 places taken). */
    public static String tickets(int count) {
        // The ticket count is written twice, both times with the same value.
        return "4101 short:1 int:8 int:" + count + " int:" + count
                + " short:1 str:Lancer int:0 int:100 int:10 int:3 int:0 int:0 byte:0 int:0 int:1 int:0 str:Wolves int:0 int:0 int:0";
    }

    /**
     * A stand-in with the sign-in replies, the entering ones (the game data with one ticket, or none
     * when these bring their own player; the player Lancer, level 12 with 500 gold), these, then the
     * scene's opening ones (8230) not given here.
     */
    public static StandInServer server(String... more) throws Exception {
        // The three sign-in replies come first, ahead of every reply for entering and for the
        // scene.
        List<String> lines = new ArrayList<>(Arrays.asList("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195"));
        // A caller that brings its own 8199 session also starts with no ticket, which
        // ArenaRequestsTest relies on; otherwise one ticket is given.
        lines.add("8194 -> " + tickets(Arrays.stream(more).anyMatch(line -> line.startsWith("8194 -> 8199")) ? 0 : 1));
        if (Arrays.stream(more).noneMatch(line -> line.startsWith("8194 -> 8199"))) {
            // The default player has level 12 and 500 gold, which passes both the arena's level 4
            // gate and its 400 gold gate.
            lines.add("8194 -> " + session(12, 500, "Lancer"));
        }
        // The item list always answers the scene's 8230 ahead of the caller's lines, so open finds
        // three items.
        lines.add("8230 -> 13314 " + ITEMS);
        lines.addAll(Arrays.asList(more));
        if (Arrays.stream(more).noneMatch(line -> line.startsWith("8230 -> 13312"))) {
            // A state is always served after the caller's lines. A caller's own 13312 line
            // replaces this default, as BattleRulesTest does with health 30.
            lines.add("8230 -> " + STATE);
        }
        return Game.server(lines.toArray(new String[0]));
    }

    /** Starts the game and enters it with the account's first role. */
    public static WxUCActivity enter() {
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        return activity;
    }

    /**
     * Opens the scene from the game view and waits for its items and state. The items are placed
     * at random: seeded here, so that none lands where no tap reaches it (its top at y 374).
     */
    public static void open(WxUCActivity activity) {
        try {
            // The placement random is a private static field. It is reached by reflection and
            // seeded with 7, so every run places the items the same way.
            java.lang.reflect.Field random = FloatingItem.class.getDeclaredField("random");
            random.setAccessible(true);
            ((java.util.Random) random.get(null)).setSeed(7);
        } catch (ReflectiveOperationException e) {
            // A missing field fails the test at once instead of leaving the placement unseeded.
            throw new AssertionError(e);
        }
        Game.tap(activity.getStage(), "Battle");
        // Three entries and the time 40 from the session mean both the item list and the state
        // have been drawn.
        Game.waitFor(() -> BattleScreen.instance.entries.size() == 3 && BattleScreen.instance.timeLabel.getText().equals("40"));
    }

    /**
     * Taps the item with this id where it floats, at a point the scene gives to it: inside the band
     * it takes taps in (y 204 to 375, exclusive) and in no item before it in the list.
     */
    static void tapItem(WxUCActivity activity, int id) {
        List<FloatingItem> entries = BattleScreen.instance.entries;
        for (int i = 0; i < entries.size(); i++) {
            FloatingItem item = entries.get(i);
            if (item.data.getId() != id) {
                continue;
            }
            // The points run strictly inside the item and inside the tap band. For example, an
            // item at y 300 with height 100 gives y from 301 up to 374, because the band ends at
            // 375.
            for (int y = Math.max(item.y, FloatingItem.yRange[0]) + 1; y < Math.min(item.y + item.height, FloatingItem.yRange[1]); y++) {
                for (int x = item.x + 1; x < item.x + item.width; x++) {
                    // An item earlier in the list takes the tap first, so any point it covers is
                    // skipped.
                    if (!covered(entries.subList(0, i), x, y)) {
                        Game.tap(activity.getStage(), x, y);
                        return;
                    }
                }
            }
            // Every point of the item is either outside the band or under an earlier item.
            throw new AssertionError("item " + id + " has no point to tap");
        }
        throw new AssertionError("no item " + id);
    }

    private static boolean covered(List<FloatingItem> before, int x, int y) {
        for (FloatingItem other : before) {
            // The comparisons are strict, so a point on another item's edge is not covered,
            // matching the strict bounds in tapItem.
            if (x > other.x && x < other.x + other.width && y > other.y && y < other.y + other.height) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theSceneShowsTheServersItemsAndStateAndTheCoinsButtonBetsOnSideZero() throws Exception {
        // the bet brings the player back at rank 25000 with time 41
        StandInServer server = server("13322 -> 8196 int:1 int:501 int:12 int:500 int:0 int:0 int:0 byte:0 int:25000 int:41"
                + " int:0 int:0 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0 byte:0 int:0 short:0");
        WxUCActivity activity = enter();

        open(activity);

        assertTrue(BattleScreen.instance.isShowing());
        // The scene hides the game view while it is open.
        assertFalse(GameView.INSTANCE.isVisible());
        assertTrue(server.getReceived().contains((short) 8230));
        List<String> texts = Game.texts();
        // 15 is the rank and 40 the time from the session; the two counts come from the state's
        // left 2 and right 3.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("15", "40", "2 count", "3 count", "Escort open")));
        // health 0 with escorts left: the left button shows beside its caption, the right one does not
        assertEquals(2, Collections.frequency(texts, "Left"));
        assertEquals(1, Collections.frequency(texts, "Right"));
        // items are kept in the order they float from top to bottom
        for (int i = 1; i < BattleScreen.instance.entries.size(); i++) {
            assertTrue(BattleScreen.instance.entries.get(i - 1).y <= BattleScreen.instance.entries.get(i).y);
        }
        // 7001's elapsed 720000 at tier 1 places it at x 200.
        assertEquals(200, find(7001).x);

        Game.tap(activity.getStage(), "Coins");
        Game.waitFor(() -> BattleScreen.instance.timeLabel.getText().equals("41"));
        // 25000 shows as "2 myriad", the whole ten-thousands.
        assertEquals("2 myriad", BattleScreen.instance.rankLabel.getText());

        // the help icon, rightmost at the top, closes the scene and brings the game view back
        Game.tap(activity.getStage(), 760, 24);
        assertFalse(BattleScreen.instance.isShowing());
        assertTrue(GameView.INSTANCE.isVisible());
        // Closing also empties the entry list.
        assertTrue(BattleScreen.instance.entries.isEmpty());
    }

    static FloatingItem find(int id) {
        // Returns null when no entry has the id, so a caller that uses the result directly fails
        // there.
        for (FloatingItem item : BattleScreen.instance.entries) {
            if (item.data.getId() == id) {
                return item;
            }
        }
        return null;
    }
}
