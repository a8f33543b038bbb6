/*
 * Checks the VIP panel on the game view: the hero name and rate it shows, and the tip that the
 * portrait button opens. enter writes a fixed sign-in script around the test's lines with
 * Game.CITY last, starts the activity and enters the game. activity and tap are shared with
 * TaskOverlayTest through the package.
 */
package game.ui.vip;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The player card shows the city's hero (4101) and, on a tap of the portrait, the city's tip. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCardTest {

    /**
     * Set by enter and read by tap, so enter must run first.
     */
    static WxUCActivity activity;

    /**
     * Unlike Play.server, there is no role-list step: Game.enter taps Go on the list the sign-in
     * opens.
     */
    static StandInServer enter(String... more) throws Exception {
        java.util.List<String> lines = new java.util.ArrayList<>(java.util.Arrays.asList("4097 -> 4098",
                "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195"));
        lines.addAll(java.util.Arrays.asList(more));
        // CITY always goes last, after the lines the test passes.
        lines.add(Game.CITY);
        StandInServer server = Game.server(lines.toArray(new String[0]));
        // The server and its port property exist before the activity starts, so the game connects
        // to this script.
        activity = Game.start();
        Game.enter(activity);
        return server;
    }

    static void tap(ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    @Test
    public void theCardShowsTheHeroAndThePortraitTip() throws Exception {
        // the player, the account and the own team come before the city: their signals wait for the city the card reads
        enter("8194 -> 8196 int:1 int:501 int:12 int:500 int:0 int:0 int:0 byte:0 int:0 int:0 int:0 int:0 int:0 int:0"
                + " int:0 int:0 short:0 short:0 short:0 short:0 byte:0 int:0 short:0",
                "8194 -> 4106 int:501 int:1200 int:35 int:1240 short:1 str:key short:0",
                "8194 -> 8256 int:7 short:0 int:0 byte:4 int:0 int:0 int:501 int:30 int:3");
        Game.waitFor(() -> Game.texts().contains("Lancer"));
        assertTrue(Game.texts().contains("Rate:40.0%"));
        // The avatar button is tapped by its bounds, since it is found as a field rather than by
        // text.
        tap(VipPanel.instance.avatarButton);
        assertTrue(Game.texts().contains("Level 0"));
    }
}
