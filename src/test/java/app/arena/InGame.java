/*
 * Gives the arena tests a shared start and shared data. enter() builds the scripted server from
 * the login replies plus a test's own, starts the activity and picks the role Mist, and stores
 * server and activity in static fields that every tap, wait and opcode check reads, so enter()
 * must run first. openArena() and openGarrison() add the arena pages and the garrison replies on
 * top of enter() and drive the screens to the arena or to an open garrison. The string builders
 * write each field as type:value plus a trailing space, so their results join directly after count
 * prefixes such as short:4. The waits poll Game.texts() or the opcodes the server has received.
 */
package app.arena;

import app.menu.RoleListScreen;
import com.wx.uc.WxUCActivity;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import testing.Game;

/** The arena tests' shared start (the game entered with a role), their data, taps and waits. */
public final class InGame {
    /**
     * Set by each enter(); sent() and count() read the opcodes it has received.
     */
    public static StandInServer server;
    /**
     * Set by each enter(); every tap, the back key and typing go through it.
     */
    public static WxUCActivity activity;

    /** Arena pages 1 of 2 (Ironhold to send, Stonewall to resend, Oakshade) and 2 of 2 (Riverford). */
    public static final String[] ARENA = {
        "12545 -> 12546 int:1 short:1 int:2 short:3 " + entry(21, "Ironhold", 1, "Wolves", 4, 1)
                + entry(22, "Stonewall", 2, "Bears", 7, 2) + entry(23, "Oakshade", 3, "Hawks", 2, 0),
        "12545#2 -> 12546 int:1 short:2 int:2 short:1 " + entry(24, "Riverford", 4, "Otters", 1, 1)};

    /**
     * Only static helpers; no instances.
     */
    private InGame() {
    }

    /** An arena entry: id, name, rank, guild, count of 10, state. */
    public static String entry(int id, String name, int rank, String guild, int count, int state) {
        // The count is always paired with a fixed int:10, and state is the last field.
        return "int:0 int:" + id + " str:" + name + " byte:3 int:0 str:\"\" str:\"\" byte:0 short:" + rank
                + " str:" + guild + " byte:0 byte:0 int:0 int:0 int:0 int:0 int:0 int:" + count
                + " int:10 short:0 bool:false byte:" + state + " ";
    }

    /** A member: id, name, level, rank, online, contribution, role. */
    public static String member(int id, String name, int level, int rank, boolean online, int role) {
        // Contribution is derived as level * 10, so Mist at level 7 is written with int:70 and
        // Dune at level 3 with int:30.
        return "int:" + id + " str:" + name + " byte:" + level + " byte:" + rank + " bool:" + online
                + " int:" + level * 10 + " byte:" + role + " ";
    }

    /** The four members of Ironhold, the player (id 0) in the given role. */
    public static String members(int role) {
        // The short:4 prefix must match the four members that follow; Mist gets id 0, the id the
        // tests treat as the player's, and only Mist takes the chosen role.
        return "short:4 " + member(0, "Mist", 7, 1, true, role) + member(601, "Birch", 5, 2, true, 2)
                + member(602, "Cedar", 4, 3, true, 2) + member(603, "Dune", 3, 3, false, 2);
    }

    /** The garrison Ironhold with these members and join requests (arrays, count first). */
    public static String garrison(String members, String requests) {
        // members and requests are spliced in as given, so each must start with its count and end
        // with a space; "short:0 " gives no join requests.
        return "int:0 int:21 str:Ironhold byte:3 int:1200 str:\"Hold the pass\" str:Mist byte:4 short:1 str:Wolves"
                + " byte:4 byte:10 int:300 int:1000 int:30 int:50 int:500 int:4 int:10 " + members
                + "bool:true short:1 str:\"Founded in spring\" " + requests + "byte:0";
    }

    /** Starts the game with the stand-in's replies, and enters it with the role Mist. */
    public static void enter(String... replies) throws Exception {
        // The login replies come first, then the test's; the 4100 reply lists the role Mist, whose
        // row enter() taps below.
        List<String> all = new ArrayList<>(Arrays.asList(
                "4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:502 str:Mist byte:4 short:7", "8194 -> 8195"));
        all.addAll(Arrays.asList(replies));
        // The server must exist before the activity starts.
        server = Game.server(all.toArray(new String[0]));
        activity = Game.start();
        // The role list must be open before its row can be tapped.
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());
        tap("Mist  Level 7");
        Game.enter(activity);
    }

    /** Opens the arena from the game view, at its first page. */
    public static void openArena(String... replies) throws Exception {
        // The two arena pages go ahead of the caller's replies.
        List<String> all = new ArrayList<>(Arrays.asList(ARENA));
        all.addAll(Arrays.asList(replies));
        enter(all.toArray(new String[0]));
        // tapFirst() takes the first visible "Arena" label in window order rather than relying on
        // a single match.
        tapFirst("Arena");
        // Ironhold is on the first arena page, so its label shows that the list has arrived.
        await("Ironhold");
    }

    /** The replies to the create request and to the garrison's own request: Ironhold, the player in this role. */
    public static String[] garrisonReplies(int role, String requests) {
        // the reply to 12544 tells the garrison is new; the one to the garrison's own 12579 follows
        return new String[] {"12544 -> 12580 " + garrison(members(role), requests).replace("Hold the pass", "Founded today"),
            "12579 -> 12580 " + garrison(members(role), requests)};
    }

    /** Opens the arena, then creates the garrison Ironhold, the player in the given role. */
    public static void openGarrison(int role, String requests, String... replies) throws Exception {
        // The caller's extra replies go first, followed by the 12544 and 12579 replies from
        // garrisonReplies().
        List<String> all = new ArrayList<>(Arrays.asList(replies));
        all.addAll(Arrays.asList(garrisonReplies(role, requests)));
        openArena(all.toArray(new String[0]));
        createGarrison();
    }

    /** From the arena, creates the garrison with the name Iron; waits for the garrison's own reply. */
    public static void createGarrison() {
        tap("Open");
        // The name field must have focus before type() sends characters into it.
        tap(MainMenuScreen.instance.nameField);
        type("Iron");
        tap("Create");
        // The create reply's motto reads "Founded today", so waiting for "Hold the pass" holds
        // until the 12579 reply has been shown, not just the create reply.
        Game.waitFor(() -> GarrisonPanel.instance.isOpen() && Game.texts().contains("Hold the pass"));
    }

    public static void tap(String text) {
        // Finds the label by its text on the activity's stage.
        Game.tap(activity.getStage(), text);
    }

    /** Taps the middle of the widget. */
    public static void tap(ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    /** Taps the first visible label with this text, in the order the windows hold them. */
    public static void tapFirst(String text) {
        // Screens are searched in the order Screen.shown() returns them, and the first match wins.
        for (Screen screen : Screen.shown()) {
            Label found = first(screen, text);
            if (found != null) {
                tap(found);
                return;
            }
        }
        // The failure message lists every text on screen, to show what was there instead.
        throw new AssertionError("no '" + text + "' on screen: " + Game.texts());
    }

    /**
     * Searches depth-first in child order and returns the first visible Label whose text equals
     * text, or null.
     */
    private static Label first(ImageView widget, String text) {
        // An invisible widget hides its whole subtree, so none of its children can match.
        if (!widget.isVisible()) {
            return null;
        }
        if (widget instanceof Label && ((Label) widget).getText().equals(text)) {
            return (Label) widget;
        }
        if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                Label found = first(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key. */
    public static void back() {
        // Only the key-down event is dispatched; Game.idle() then lets the activity handle it.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN,
                android.view.KeyEvent.KEYCODE_BACK));
        Game.idle();
    }

    /** Types into the focused text field. */
    public static void type(String text) {
        // This KeyEvent constructor builds an ACTION_MULTIPLE event that carries the whole string,
        // so all the characters arrive in one event.
        activity.dispatchKeyEvent(new android.view.KeyEvent(android.os.SystemClock.uptimeMillis(), text,
                android.view.KeyCharacterMap.VIRTUAL_KEYBOARD, 0));
        Game.idle();
    }

    /** Waits until this text is on screen. */
    public static void await(String text) {
        // Polls until the list holds an entry equal to text; a label that only contains text does
        // not count.
        Game.waitFor(() -> Game.texts().contains(text));
    }

    /** Waits until the server has received this request opcode. */
    public static void sent(int opcode) {
        // The opcode is cast to short so contains() compares a boxed Short; a boxed Integer never
        // equals a Short.
        Game.waitFor(() -> server.getReceived().contains((short) opcode));
    }

    /** How many times the server has received this request opcode. */
    public static long count(int opcode) {
        // Counts every occurrence, so each repeated request adds one, as with the three 12545
        // requests in GarrisonTest.
        return server.getReceived().stream().filter(o -> o == (short) opcode).count();
    }
}
