/*
 * Builds the scripted server and the entering steps that the team tests share. server puts the
 * sign-in, city, player, feature and team replies ahead of each test's own lines. player, team and
 * entry write each message as typed fields in read order, so a field added or moved shifts every
 * field after it. enter taps through the start screen to the own team, and tap hits a widget's
 * middle.
 */
package app.inventory.ui;

import com.wx.uc.WxUCActivity;

import engine.widget.image.ImageView;
import gameserver.StandInServer;
import testing.Game;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The way into the game for the team tests: sign in, Go with Falcon (503); on entering the server
 * sends the player (8196), the feature switches (8197) and the own team (8256): Falcon the leader,
 * Hawk (level 8, may be transferred) and Wren (level 5).
 */
final class OwnTeam {

    /** The features that show every button of the team pages, and five level-up rows. */
    static final int[] ALL_FEATURES = {5, 29, 30, 32, 33, 42};

    /** Stats replies (8327) of the transfer screen: the own hero's first, then the target's. */
    static final String OWN_STATS = "8326#1 -> 8327 int:0 short:6 short:16 short:5 short:15 short:4 short:12 short:3";
    /**
     * The first 8326 request gets OWN_STATS, with attack base 16 and growth 5; a later one gets
     * this reply, with base 10 and growth 2.
     */
    static final String TARGET_STATS = "8326 -> 8327 int:0 short:6 short:10 short:2 short:8 short:6 short:6 short:1";

    private OwnTeam() {
    }

    /** A stand-in server with the entering replies (these features open) and then these replies. */
    static StandInServer server(int[] features, String... replies) throws IOException {
        // The entering replies always come first, ahead of every reply the test passes in.
        List<String> all = new ArrayList<>(Arrays.asList(
                "4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:503 str:Falcon byte:2 short:10",
                "8194 -> 8195", Game.CITY,
                "8194 -> 8196 " + player(),
                "8194 -> 8197 " + features(features),
                "8194 -> 8256 " + team(7, 503, true, true)));
        all.addAll(Arrays.asList(replies));
        return Game.server(all.toArray(new String[0]));
    }

    /** Starts the game, enters it with Falcon and opens the own team from the main view. */
    static WxUCActivity enter() {
        WxUCActivity activity = Game.start();
        // The hero row is tapped only after Go appears; its text joins the 4100 reply's name and
        // level 10.
        Game.waitFor(() -> Game.find("Go") != null);
        Game.tap(activity.getStage(), "Falcon  Level 10");
        Game.enter(activity);
        // The own team opens from the main view's "Team loading" text.
        Game.tap(activity.getStage(), "Team loading");
        return activity;
    }

    /** Taps the middle of a widget. */
    static void tap(WxUCActivity activity, ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    /** The feature switches: these ids open, no notice bonus. */
    static String features(int... ids) {
        // The count comes first, then each id as a short, then a zero bonus: features(5, 29) gives
        // "short:2 short:5 short:29 int:0".
        StringBuilder s = new StringBuilder("short:" + ids.length);
        for (int id : ids) {
            s.append(" short:").append(id);
        }
        return s.append(" int:0").toString();
    }

    /**
     * A team of this id and owner: Falcon (leader, owner 503, with a sword), Hawk and, unless left
     * out, Wren. Bonus 5, capacity 4, experience 1200, gold 5000, points 30, level 3.
     */
    static String team(int id, int owner, boolean withWren, boolean training) {
        // The member count is 3 or 2, following withWren, then the members, then bonus, capacity,
        // experience, gold, the owner again, points and level.
        return "int:" + id + " short:" + (withWren ? 3 : 2)
                + entry(1, owner, "Falcon", 10, false, false, training) + entry(2, 9002, "Hawk", 8, false, true, training)
                + (withWren ? entry(3, 9003, "Wren", 5, false, false, training) : "")
                + " int:5 byte:4 int:1200 int:5000 int:" + owner + " int:30 int:3";
    }

    /**
     * Falcon (503), level 10, 5000 gold, team 7. Owned level-up books: two of row 1 and one of
     * row 3 in the first tab. Training costs 100 and 300 of currency 0, 20 and 50 of currency 1;
     * options 1 to 3 unlocked (mask 7). Heroes: Falcon, Hawk, Wren, Owl (level 3, locked), Finch
     * (level 2).
     */
    static String player() {
        // Three tabs of six book counts come first, the first tab holding 2, 0 and 1 for rows 1 to
        // 3. After them come four costs, each with its currency and amount, then mask 7, then five
        // heroes.
        return "int:3 int:503 int:10 int:5000 int:0 int:0 int:0 byte:0 int:0 int:0 int:0 int:0"
                + " int:7 int:0 int:1 int:3 short:0 short:0"
                + " short:3 short:6 short:2 short:0 short:1 short:0 short:0 short:0"
                + " short:6 short:0 short:0 short:0 short:0 short:0 short:0"
                + " short:6 short:0 short:0 short:0 short:0 short:0 short:0"
                + " short:4 int:0 int:100 int:0 int:0 int:300 int:0 int:1 int:20 int:0 int:1 int:50 int:0"
                + " byte:7 int:0 short:0 short:5"
                + entry(1, 503, "Falcon", 10, false, false, false) + entry(2, 9002, "Hawk", 8, false, true, false)
                + entry(3, 9003, "Wren", 5, false, false, false) + entry(4, 9004, "Owl", 3, true, false, false)
                + entry(5, 9005, "Finch", 2, false, false, false)
                + " short:0 short:0";
    }

    /**
     * A hero: attack 2x level (+4), defense 15 (+3), speed 12 (+2), strength 30, intellect 25,
     * progress 40/100, training bonuses 6/4/2 (halves 3/2/1). Falcon carries an Iron Sword. With
     * training, the level-up rows: first tab row 1 at 2 of 3, row 2 at 1 of 3, the rest at 0.
     */
    static String entry(int id, int owner, String name, int level, boolean locked, boolean available, boolean training) {
        // Attack is twice the level, so Hawk at level 8 gets 16, which matches OWN_STATS' base;
        // the short and int ids reuse the hero id.
        StringBuilder s = new StringBuilder(" int:0 int:" + id + " int:" + owner + " str:" + name + " short:" + level
                + " byte:2 short:" + id + " int:" + id + " int:" + id + " bool:" + locked + " bool:" + available
                + " str:\"" + name + " of the north\" int:1 int:0 short:" + (2 * level) + " short:4 short:15 short:3"
                + " short:12 short:2 int:30 int:25 int:40 int:100");
        // Only Falcon writes a one-item list holding the sword; every other hero writes an empty
        // list.
        if (name.equals("Falcon")) {
            s.append(" short:1 int:301 str:\"Iron Sword\" int:1 byte:1 int:1 byte:1 int:0 str:\"\""
                    + " int:1 int:0 int:0 int:0 int:0 short:0 short:0 short:0 short:0"
                    + " bool:false str:\"A plain blade\" str:\"\" str:\"\" bool:false");
        } else {
            s.append(" short:0");
        }
        s.append(" short:3 short:6 short:4 short:2 short:3 short:3 short:2 short:1");
        // With training, three tabs follow, each holding six rows of a maximum of 3 and a reached
        // level.
        if (training) {
            s.append(" short:3");
            for (int tab = 0; tab < 3; tab++) {
                s.append(" short:6");
                for (int row = 0; row < 6; row++) {
                    // Only the first tab's first two rows have progress: row 0 reaches 2 and row 1
                    // reaches 1, which the formation tests read as (2/3), +21 and +18.
                    int reached = tab == 0 && row < 2 ? 2 - row : 0;
                    s.append(" short:2 byte:3 byte:").append(reached);
                }
            }
        } else {
            s.append(" short:0");
        }
        return s.append(" byte:0 short:0").toString();
    }
}
