/*
 * Shared helpers for the shop, setup and benefit-centre tests. server() places the fixed sign-in
 * and enter exchanges ahead of whatever lines a test passes. enter() starts the activity and
 * enters the game. The tap helpers find a visible label by text, or take a widget, and tap its
 * middle. The constants are typed field lists written in order, so adding or dropping a field
 * shifts every field after it.
 */
package app.ui.shop;

import com.wx.uc.WxUCActivity;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.Screen;
import engine.widget.image.ImageView;
import gameserver.StandInServer;
import testing.Game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entering the game on the stand-in's data, for the tests of the shops, the benefit centre, the
 * board setup, the challenge board and the upgrades: after the enter reply the server sends the
 * currencies (4101: 300 of currency 8), the session (8199: the player, with a hero of level 12,
 * 500 gold and two upgrades, and the party) and the board (8226: two rows of pieces).
 */
public final class InGame {

    /** A hero (core.entity.Entry): id 501, Lancer, level 12. */
    static final String HERO = "int:0 int:501 int:1001 str:Lancer short:12 byte:0 short:0 int:0 int:0 bool:false"
            + " bool:true str:\"\" int:0 int:0 short:0 short:0 short:0 short:0 short:0 short:0 int:0 int:0 int:0"
            + " int:0 short:0 short:0 short:0 short:0 byte:0 short:0";

    /** The player, 500 gold, upgrades Barracks (level 1, needs level 5 and 200 gold) and Forge (level 3, needs 20 and 900); then the party. */
    public static String session(int gold) {
        // Only the fourth int takes the argument; the rest is fixed. HERO is embedded twice, so
        // any change to HERO changes both places.
        return "8199 int:3 int:501 int:12 int:" + gold + " int:0 int:0 int:0 byte:0 int:0 int:0 int:0 int:0"
                + " int:0 int:0 int:0 int:0 short:0"
                + " short:2 byte:1 str:Barracks byte:1 int:5 int:200 int:1 byte:2 str:Forge byte:3 int:20 int:900 int:2"
                + " short:0 short:0 byte:0 int:0 short:0 short:1 " + HERO + " short:0 short:0"
                + " int:1 short:1 " + HERO + " short:0";
    }

    /** The currencies: 300 of currency 8; a city with one hero (4 of 10 places taken). */
    public static final String ITEMS = "4101 short:1 int:8 int:300 int:0 short:1 str:Lancer int:0 int:100 int:10 int:4"
            + " int:0 int:0 byte:0 int:0 int:0 int:0 str:\"\" int:0 int:0 int:0";

    /**
     * The board: style 0; rows of range 1 and 2 with pieces 0 and 1 placed, the rest empty or
     * locked; three pieces; the first range's piece at level 2.
     */
    public static final String BOARD = "8226 int:67584 byte:0 short:2 short:9 byte:0 byte:1 byte:-1 byte:-1 byte:-2"
            + " byte:-2 byte:-2 byte:-2 byte:-2 short:9 byte:0 byte:-1 byte:-1 byte:-1 byte:-1 byte:-1 byte:-1 byte:-1"
            + " byte:-2 short:2 byte:1 byte:2 short:3 short:0 str:Knight short:0 str:Archer short:0 str:Mage"
            + " short:1 str:\"Piece name1\" short:1 byte:2";

    /**
     * Private, so the class is used only through its static helpers.
     */
    private InGame() {
    }

    /** A stand-in server that signs in, enters the game with the stores above, and answers these lines too. */
    public static StandInServer server(String... more) throws Exception {
        // The two 4097 replies and the 8194 replies (8195, the currencies, the session with 500
        // gold and the board) come first. A test's own lines are added after them, so the sign-in
        // and enter replies keep their place at the front.
        List<String> lines = new ArrayList<>(Arrays.asList("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195",
                "8194 -> " + ITEMS, "8194 -> " + session(500), "8194 -> " + BOARD));
        lines.addAll(Arrays.asList(more));
        return Game.server(lines.toArray(new String[0]));
    }

    /** Starts the game, enters it with the role, and closes the main menu's notice still over it. */
    public static WxUCActivity enter() {
        // Game.start creates the activity, and Game.enter carries out the sign-in that the lines
        // in server() answer.
        WxUCActivity activity = Game.start();
        Game.enter(activity);
        return activity;
    }

    /** Taps the n-th (from 0) visible label with this text in the window, as a finger would. */
    public static void tap(WxUCActivity activity, Screen window, String text, int n) {
        // Lays out first so that visibility and bounds are current when the labels are collected
        // and tapped.
        Screen.layoutAll();
        List<Label> found = new ArrayList<>();
        // found is in tree order, so n counts matching visible labels from the top. An n past the
        // end throws IndexOutOfBoundsException.
        collect(window, text, found);
        tap(activity, found.get(n));
    }

    /** Taps the middle of the widget, as a finger would. */
    public static void tap(WxUCActivity activity, ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    /**
     * A hidden widget is skipped together with everything under it, so labels inside hidden panels
     * are never counted. A Label matches on exact text, and any Panel has its children searched in
     * order.
     */
    private static void collect(ImageView widget, String text, List<Label> found) {
        if (!widget.isVisible()) {
            return;
        }
        if (widget instanceof Label && ((Label) widget).getText().equals(text)) {
            found.add((Label) widget);
        }
        if (widget instanceof Panel) {
            for (ImageView child : ((Panel) widget).getChildren()) {
                collect(child, text, found);
            }
        }
    }
}
