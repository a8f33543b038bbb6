/*
 * Builds the scripted replies and the input steps that the popup and team tests share. server puts
 * fixed sign-in and entry replies in front of a test's own lines and hands them all to
 * Game.server. enter, loadUnits and open drive the UI in that order, because the unit panel has
 * cells only after the 8199 reply to the inventory's Sort has filled GameData. item, recipe,
 * action, unit and session compose payloads as space-separated type:value fields and nest each
 * other's output, so their field order must match what the game reads.
 */
package game.ui.popup;

import android.view.KeyEvent;

import app.data.game.GameData;

import com.wx.uc.WxUCActivity;

import engine.event.context.ActionContext;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.base.Actor;
import engine.widget.image.ImageView;
import gameserver.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testing.Game;

/**
 * The tests' way into the game for these parts, and the stand-in's data in its field format: items,
 * units, the session (player with roster and team cards, and party) that 8199 brings.
 */
public final class Play {

    private Play() {
    }

    /** A stand-in answering the sign-in and the entry into the game, and then these requests. */
    public static StandInServer server(String... replies) throws Exception {
        // These four lines always come first, so every test signs in with the role Mist and gets a
        // city with one hero before its own replies.
        List<String> lines = new ArrayList<>(Arrays.asList(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:502 str:Mist byte:4 short:7",
                "8194 -> 8195",
                // the game data the game view's own panels read (a city with one hero)
                "8194 -> 4101 short:1 int:8 int:1 int:1 short:1 str:Falcon int:0 int:100 int:10 int:3 int:0 int:0"
                        + " byte:0 int:0 int:1 int:0 str:Wolves int:0 int:0 int:0"));
        // The test's lines follow the fixed ones, and the file is written in this list order.
        lines.addAll(Arrays.asList(replies));
        return Game.server(lines.toArray(new String[0]));
    }

    /** Starts the game and enters it with the role Mist, as a player does from the role list. */
    public static WxUCActivity enter() {
        WxUCActivity activity = Game.start();
        Game.waitFor(() -> app.menu.RoleListScreen.getInstance().isOpen());
        // Game.find matches the label text exactly, spacing included.
        Game.tap(activity.getStage(), "Mist  Level 7");
        Game.enter(activity);
        return activity;
    }

    /**
     * Taps the game view's button with this title; one that other parts' widgets cover there is
     * tapped directly, as the view would pass it the tap.
     */
    public static void open(WxUCActivity activity, String title) {
        Screen.layoutAll();
        Label button = Game.find(title);
        // The button is tapped through the view only when hit-testing its centre lands on the
        // button itself. Otherwise a real touch would reach the covering widget, so the button's
        // tap handler is called with a fresh ActionContext and the main thread is idled to run
        // what it queued.
        if (Screen.touchTarget(button.getBounds().centerX(), button.getBounds().centerY()) == button) {
            tap(activity, button);
        } else {
            button.tap(new ActionContext());
            Game.idle();
        }
    }

    /** Loads the units as a player does: the inventory's Sort brings them (8199); back closes it. */
    public static void loadUnits(WxUCActivity activity) {
        open(activity, "Inventory");
        // The reference is kept, not the contents: the wait below ends once teamCards returns a
        // different object. A reply that leaves the same object in place makes the wait time out
        // after fifteen seconds.
        Object before = GameData.INSTANCE.player().teamCards();
        Game.tap(activity.getStage(), "Sort");
        Game.waitFor(() -> GameData.INSTANCE.player().teamCards() != before);
        // Back closes the inventory, so the next open starts from the bare game view.
        back(activity);
    }

    /** Back until no window is open over the game view. */
    public static void closeAll(WxUCActivity activity) {
        // The loop has no cap; it ends only when the back presses have emptied Layer's list of
        // open windows.
        while (!Layer.openWindows().isEmpty()) {
            back(activity);
        }
    }

    /** The back key. */
    public static void back(WxUCActivity activity) {
        // Only a key-down is sent; idle then runs whatever the key handler scheduled.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Game.idle();
    }

    /** An item: a level-12 requirement, its info text, and a recipe when one is given. */
    public static String item(int id, String name, int type, int count, String recipe) {
        // Fields go out in this order: id, quoted name, type, fixed fields, count, more fixed
        // fields with the level 12, a flag with the recipe inline when one is given, and last the
        // info text. The info text is always the name plus " info". For example, item(1, "Herb",
        // 1, 1, null) has bool:false and then str:"Herb info" near its end.
        return "int:" + id + " str:\"" + name + "\" int:" + type + " byte:1 int:1 byte:" + count + " int:0 str:\"\""
                + " int:12 int:10 int:3 int:0 int:10 short:0 short:0 short:0 short:0"
                + (recipe == null ? " bool:false" : " bool:true " + recipe)
                + " str:\"" + name + " info\" str:\"\" str:\"\" bool:false";
    }

    /** A recipe of materials (items), the counts each needs, and one action a material. */
    public static String recipe(String description, String[] materials, int[] needed, String[] actions) {
        // Each list is written as a short count followed by its entries, so materials, needed and
        // actions may differ in length. Needed counts go out as byte fields, while materials and
        // actions are pasted in as already-built fields.
        StringBuilder out = new StringBuilder("str:\"" + description + "\" short:" + materials.length);
        for (String material : materials) {
            out.append(' ').append(material);
        }
        out.append(" short:").append(needed.length);
        for (int count : needed) {
            out.append(" byte:").append(count);
        }
        out.append(" short:").append(actions.length);
        for (String action : actions) {
            out.append(' ').append(action);
        }
        return out.toString();
    }

    /** A material's action: its code, the area or target it goes to, and its description. */
    public static String action(int code, int area, int target, String description) {
        return "short:" + code + " int:" + area + " int:" + target + " str:\"" + description + "\"";
    }

    /** A unit holding the item (null: none) in the state (0: free). */
    public static String unit(int id, String item, int state) {
        // A null item writes only bool:false, so the unit carries no item fields at all; otherwise
        // the item's fields follow bool:true.
        return "int:" + id + (item == null ? " bool:false" : " bool:true " + item) + " byte:" + state;
    }

    /** The session: the player (its roster entries "id name level" and team cards), then the party. */
    public static String session(String[][] roster, String[] units, String[] partyItems) {
        // A free player (state 0) with no action in progress.
        return session(0, 0, roster, units, partyItems);
    }

    /** The session of a player in this state (0: free) and with this action in progress. */
    public static String session(int state, int action, String[][] roster, String[] units, String[] partyItems) {
        // state and action land in the header, before the roster count. UnitRulesTest passes state
        // 1 for a busy player, and action 12812 to match a recipe link.
        StringBuilder out = new StringBuilder("int:2 int:502 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0"
                + " byte:0 int:" + state + " short:" + action + " short:0 short:" + roster.length);
        for (String[] entry : roster) {
            // Each roster entry is a three-string array of id, name and level, written unquoted in
            // that order.
            out.append(" int:").append(entry[0]).append(" str:").append(entry[1]).append(" int:").append(entry[2]);
        }
        out.append(" short:").append(units.length);
        for (String unit : units) {
            out.append(' ').append(unit);
        }
        // A fixed block sits between the units and the party; it repeats the role id 502, the name
        // Mist and the level 7 from the sign-in reply.
        out.append(" int:1 short:1 int:0 int:601 int:502 str:Mist short:7 byte:0 short:0 int:0 int:0 bool:false"
                + " bool:true str:\"\" int:0 int:0 short:0 short:0 short:0 short:0 short:0 short:0 int:0 int:0 int:0"
                + " int:0 short:0 short:0 short:0 short:0 byte:0 short:0");
        // The party's items are counted with a short and appended as given.
        out.append(" short:").append(partyItems.length);
        for (String item : partyItems) {
            out.append(' ').append(item);
        }
        return out.toString();
    }

    /** The cells holding units in an open window, in order. */
    public static List<Actor> cells(Screen window) {
        List<Actor> cells = new ArrayList<>();
        // The walk is depth-first, so cells are returned in each panel's child order.
        collect(window, cells);
        return cells;
    }

    private static void collect(ImageView widget, List<Actor> cells) {
        // A widget counts as a cell only when it is an Actor whose user object is a UnitCell.
        // Visibility is not checked here, unlike in Game.texts.
        if (widget instanceof Actor && widget.getUserObject() instanceof game.ui.item.UnitCell) {
            cells.add((Actor) widget);
        }
        if (widget instanceof Panel) {
            // Recurses into every panel, including panels that are themselves cells.
            for (ImageView child : ((Panel) widget).getChildren()) {
                collect(child, cells);
            }
        }
    }

    /** Taps the middle of a widget. */
    public static void tap(WxUCActivity activity, ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    /** Whether some text on screen contains this. */
    public static boolean shows(String text) {
        // This is a substring match, unlike Game.texts().contains, so a tooltip line that joins
        // several values still matches one of them.
        for (String shown : Game.texts()) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
