/*
 * Shared helpers for the panel tests. server() builds a script whose first lines sign in and
 * enter, and enter() drives the UI down that same path. player, features and on write further
 * reply lines in the same request-arrow-fields format. The rest find and tap widgets, send the
 * back key and wait on the server's request counts. A test calls server first, then enter, then
 * these.
 */
package app.ui.panel;

import android.view.KeyEvent;

import app.menu.RoleListScreen;

import com.wx.uc.WxUCActivity;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import testing.Game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The way into the game for the tests of these windows: sign in, then Go with the one role. */
public final class InGame {

    /** The stage cards (12291, answered by 12292): Forest (enterable, a bonus), Cave, a locked one. */
    public static final String CARDS = "12291 -> 12292 short:3"
            + " short:1 str:Forest bool:true short:1 bool:true short:2 str:Wolf str:Bear short:2 byte:3 byte:1 str:\"Gold +10%\""
            + " short:2 str:Cave bool:true short:2 bool:false short:1 str:Bat short:1 byte:5 str:\"\""
            + " short:3 str:Peak bool:false short:0 bool:false short:0 short:0 str:\"\"";

    /**
     * Only static members; no instance is made.
     */
    private InGame() {
    }

    /**
     * A stand-in server that signs in (the login button's sign-in brings the role Falcon) and
     * enters the game, then these replies.
     */
    public static StandInServer server(String... replies) throws IOException {
        // 4097 is answered twice: the first request gets only 4098, and the second, matched by #2,
        // also gets the 4100 role line with Falcon at level 10, which enter() taps.
        List<String> all = new ArrayList<>(Arrays.asList(
                "4097 -> 4098",
                "4097#2 -> 4098",
                "4097#2 -> 4100 int:1001 short:1 int:503 str:Falcon byte:2 short:10",
                "8194 -> 8195", Game.CITY));
        all.addAll(Arrays.asList(replies));
        return Game.server(all.toArray(new String[0]));
    }

    /** Starts the game, closes the notice, logs in and enters with Falcon: the main view is open. */
    public static WxUCActivity enter() {
        WxUCActivity activity = Game.start();
        // The notice shown at start is closed first, before the login label is tapped.
        Game.tap(activity.getStage(), "Close");
        Game.tap(activity.getStage(), "\u767B\u5F55\u6E38\u620F");
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());
        Game.tap(activity.getStage(), "Falcon  Level 10");
        Game.enter(activity);
        return activity;
    }

    /**
     * The player sent on entering (8196): this gold and VIP level, and a team of that many members
     * (no team at all when members is negative).
     */
    public static String player(int gold, int vip, int members) {
        // Team fields come after the fixed ints: a flag, an int count and a short count. For
        // members 2 this writes flag 1, int:2 and short:2, then the loop adds Member1 int:1 and
        // Member2 int:2. For -1 the flag and both counts are 0 and the loop adds nothing.
        StringBuilder reply = new StringBuilder("8194 -> 8196 int:1 int:503 int:10 int:" + gold
                + " int:0 int:0 int:0 byte:" + vip + " int:0 int:0 int:0 int:0 int:7 int:0 int:"
                + (members < 0 ? 0 : 1) + " int:" + Math.max(members, 0) + " short:" + Math.max(members, 0));
        for (int i = 0; i < members; i++) {
            reply.append(" str:Member").append(i + 1).append(" int:").append(i + 1);
        }
        // Six fixed fields end the reply whatever the team size.
        return reply.append(" short:0 short:0 short:0 byte:0 int:0 short:0").toString();
    }

    /** The reply line answering this request instead. */
    public static String on(String request, String reply) {
        // Keeps the reply from its " ->" onward and puts the new request in front: on("8230",
        // "8194 -> 8200 short:0") gives "8230 -> 8200 short:0". Without the arrow, indexOf returns
        // -1 and substring throws.
        return request + reply.substring(reply.indexOf(" ->"));
    }

    /** The feature switches sent on entering (8197): these ids, and the notice bonus count. */
    public static String features(int bonus, int... ids) {
        // features(1, 19) gives "8194 -> 8197 short:1 short:19 int:1": the count, then the ids,
        // with the bonus last although it is the first argument.
        StringBuilder reply = new StringBuilder("8194 -> 8197 short:" + ids.length);
        for (int id : ids) {
            reply.append(" short:").append(id);
        }
        return reply.append(" int:").append(bonus).toString();
    }

    /** Opens the card grid from the main view and waits for its cards. */
    public static void openCards(WxUCActivity activity) {
        Game.tap(activity.getStage(), "Card screen");
        // Waits for a card named Forest, so the script must carry CARDS or another card with that
        // name.
        Game.waitFor(() -> Game.find("Forest") != null);
    }

    /** Taps the icon of the card with this name. */
    public static void tapCard(WxUCActivity activity, String name) {
        // The name label's parent is the card icon, so the tap lands on the icon rather than on
        // the text.
        tap(activity, Game.find(name).getParent());
    }

    /** The button with this text on the cell of the card with this name. */
    public static Label buttonOf(String card, String text) {
        // Two levels above the name label is the card's cell, which is searched for the button
        // label.
        return find(Game.find(card).getParent().getParent(), text);
    }

    /** The label showing this text in the widget, or null. */
    public static Label find(ImageView widget, String text) {
        // Searches depth-first in child order and returns the first match, so when two labels
        // share a text the earlier one wins.
        if (widget instanceof Label && ((Label) widget).getText().equals(text)) {
            return (Label) widget;
        }
        if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                Label found = find(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The back key. */
    public static void back(WxUCActivity activity) {
        // Only the key-down event is sent; Game.idle then lets the main thread handle it before
        // the test goes on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.idle();
    }

    /** Waits until the server has had this many requests of the opcode. */
    public static void waitSent(StandInServer server, int opcode, int count) {
        // Waits on exact equality, so a wait for count 1 never ends once a second request of that
        // opcode has gone out.
        Game.waitFor(() -> Collections.frequency(server.getReceived(), (short) opcode) == count);
    }

    /** Taps the middle of a widget. */
    public static void tap(WxUCActivity activity, ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }
}
