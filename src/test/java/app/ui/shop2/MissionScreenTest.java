/*
 * Exercises each tab of the benefit centre against a server built by server(). That server answers
 * the three requests sent on opening with SLOTS, RECIPES and MISSIONS and appends a test's own
 * lines after them. The test walks the tabs in a fixed order: buying a slot, buying a recipe,
 * claiming a task, loading exchanges and entering codes. After each step it waits on a label or a
 * sent message, since each reply redraws the screen before the next tap. open and type are shared
 * with HelpPanelTest.
 */
package app.ui.shop2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import app.ui.shop.InGame;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The benefit centre's tabs show the server's slots, recipes, tasks and exchanges; buying and claiming ask the server. */
@RunWith(RobolectricTestRunner.class)
public class MissionScreenTest {

    /**
     * The same item layout as FreeItemScreenTest.item without the leading flag; RECIPES embeds it
     * as the starter pack's content.
     */
    static final String POTION = "int:9001 str:Potion int:1 byte:1 int:0 byte:1 int:0 str:\"\" int:1 int:0 int:0 int:0"
            + " int:0 short:0 short:0 short:0 short:0 bool:false str:\"\" str:\"\" str:\"\" bool:false";
    /**
     * The 8300 reply in the test differs from this line only in the first of the three bytes after
     * the second count (1 here, 2 there). That change is what the Buy step waits to see drawn.
     */
    static final String SLOTS = "8299 short:3 str:\"60 gems for 6\" str:\"300 gems for 30\" str:\"680 gems for 68\""
            + " short:3 byte:1 byte:0 byte:2 int:0";
    /**
     * long:3600000 is the weekly pack's time. 3,600,000 ms is one hour, which the recipes tab
     * shows as 1:00:00.
     */
    static final String RECIPES = "14081 short:2 int:1 str:\"Starter pack\" byte:2 bool:false str:\"Three potions\""
            + " short:1 bool:true " + POTION + " byte:3 long:0"
            + " int:2 str:\"Weekly pack\" byte:1 bool:false str:\"Back next week\" short:0 long:3600000 int:1 str:\"\"";
    /**
     * Used twice, inside MISSIONS and again in the 16907 claim reply, so the claim answers for the
     * same task.
     */
    static final String TASK_1 = "int:3 int:1 str:\"Reach level 10\" str:\"100 gold\"";
    static final String MISSIONS = "16897 int:3 short:2 byte:10 short:2 " + TASK_1 + " byte:1"
            + " int:3 int:2 str:\"Win 5 battles\" str:\"A potion\" byte:0 byte:20 short:1"
            + " int:3 int:3 str:\"Reach level 20\" str:\"300 gold\" byte:2"
            + " str:\"Double rewards this week\" str:\"Tasks reset every day\" short:0 str:\"\"";

    /**
     * Puts the three fixed lines ahead of the test's own and hands them all to InGame.server,
     * which puts the sign-in lines before them.
     */
    static StandInServer server(String... more) throws Exception {
        String[] lines = {"8298 -> " + SLOTS, "14080 -> " + RECIPES, "16896 -> " + MISSIONS};
        String[] all = java.util.Arrays.copyOf(lines, lines.length + more.length);
        System.arraycopy(more, 0, all, lines.length, more.length);
        return InGame.server(all);
    }

    /** Opens the benefit centre from the main view, and waits for its data and for the waiting mask to go. */
    static void open(WxUCActivity activity) {
        Game.tap(activity.getStage(), "Mission");
        Game.waitFor(() -> MissionScreen.instance.data != null && !Game.texts().contains("..."));
    }

    /** Types the text into the field, as the keyboard would. */
    static void type(WxUCActivity activity, engine.widget.image.ImageView field, String text) {
        // The tap focuses the field so the following key event reaches it.
        InGame.tap(activity, field);
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.os.SystemClock.uptimeMillis(), text,
                android.view.KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.idle();
    }

    @Test
    public void theTabsShowTheServersDataAndBuyingClaimingOrACodeAskTheServer() throws Exception {
        StandInServer server = server(
                "8300 -> 8299 short:3 str:\"60 gems for 6\" str:\"300 gems for 30\" str:\"680 gems for 68\" short:3 byte:2 byte:0 byte:2 int:0",
                "14082 -> 14082",
                "16906 -> 16907 " + TASK_1 + " byte:2",
                "17152 -> 17153 short:1 int:7 str:\"Gem exchange\" byte:2 bool:false str:\"10 gems for an Elixir\" short:0 long:0"
                        + " int:1 str:\"Gems held: 25\"");
        WxUCActivity activity = InGame.enter();

        open(activity);
        // Opening sends all three requests, not just the first tab's.
        assertTrue(server.getReceived().containsAll(java.util.Arrays.asList((short) 8298, (short) 14080, (short) 16896)));
        assertTrue(Game.texts().contains("60 gems for 6"));
        assertTrue(Game.texts().contains("Count: @{#FFFFFF00|1} slot count"));

        // a buyable slot: the request goes out, and the row is paid only when the server says so
        Game.tap(activity.getStage(), "Buy");
        // The wait ends once no Buy label is left, that is, once the 8300 reply has been drawn.
        Game.waitFor(() -> !Game.texts().contains("Buy"));
        assertTrue(server.getReceived().contains((short) 8300));
        // Two slots now read Paid for: the one that already did, and the first slot, changed by
        // the reply.
        assertEquals(2, java.util.Collections.frequency(Game.texts(), "Paid for"));

        // the recipes: buying the starter pack, which the server confirms (14082)
        InGame.tap(activity, MissionScreen.instance.buttons[1]);
        assertTrue(Game.texts().contains("Starter pack"));
        assertTrue(Game.texts().contains("1:00:00"));
        Game.tap(activity.getStage(), "Buy");
        // The 14082 echo confirms the purchase. The list is then empty, showing No recipes, and a
        // notice comes up that OK closes.
        Game.waitFor(() -> !Game.texts().contains("Starter pack"));
        assertTrue(server.getReceived().contains((short) 14082));
        assertTrue(Game.texts().contains("No recipes"));
        assertTrue(Game.texts().contains("Claimed notice"));
        Game.tap(activity.getStage(), "OK");

        // the level tasks under the notice: a claim, answered claimed
        InGame.tap(activity, MissionScreen.instance.buttons[3]);
        assertTrue(Game.texts().contains("Double rewards this week"));
        // The claim sends 16906, and the reply repeats TASK_1 with a new status byte, shown as
        // Status claimed.
        Game.tap(activity.getStage(), "Claim");
        Game.waitFor(() -> Game.texts().contains("Status claimed"));
        assertTrue(server.getReceived().contains((short) 16906));

        // the exchanges, asked for as their tab opens
        InGame.tap(activity, MissionScreen.instance.buttons[4]);
        Game.waitFor(() -> Game.texts().contains("Gem exchange"));
        assertTrue(Game.texts().contains("Gems held: 25"));

        // the code tab sends only a code of 17 digits
        InGame.tap(activity, MissionScreen.instance.buttons[2]);
        // A 4-digit code is refused on the client, so 16413 is not sent.
        type(activity, MissionScreen.instance.inputField, "1234");
        Game.tap(activity.getStage(), "Submit");
        assertTrue(Game.texts().contains("Invalid code"));
        assertFalse(server.getReceived().contains((short) 16413));
        Game.tap(activity.getStage(), "OK");
        // The field still holds 1234 after the refusal, so typing these 13 digits makes 4 + 13 =
        // 17, the length that gets sent.
        type(activity, MissionScreen.instance.inputField, "5678901234567");
        Game.tap(activity.getStage(), "Submit");
        Game.waitFor(() -> server.getReceived().contains((short) 16413));
    }
}
