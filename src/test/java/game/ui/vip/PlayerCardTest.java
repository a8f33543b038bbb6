package game.ui.vip;

import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.image.ImageView;
import gameserver.StandInServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** B12: the player card shows the city's hero (4101) and, on a tap of the portrait, the city's tip. */
@RunWith(RobolectricTestRunner.class)
public class PlayerCardTest {

    static WxUCActivity activity;

    static StandInServer enter(String... more) throws Exception {
        String[] lines = {"4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12",
            "8194 -> 8195", more.length > 0 ? more[0] : "", more.length > 1 ? more[1] : "", Game.CITY};
        StandInServer server = Game.server(lines);
        activity = Game.start();
        Game.enter(activity);
        return server;
    }

    static void tap(ImageView widget) {
        Game.tap(activity.getStage(), widget);
    }

    @Test
    public void theCardShowsTheHeroAndThePortraitTip() throws Exception {
        // the player comes before the city: its signals wait for the city the card reads
        enter("8194 -> 8196 int:1 int:501 int:12 int:500 int:0 int:0 int:0 byte:0 int:0 int:0 int:0 int:0 int:0 int:0"
                + " int:0 int:0 short:0 short:0 short:0 short:0 byte:0 int:0 short:0");
        Game.waitFor(() -> Game.texts().contains("Lancer"));
        assertTrue(Game.texts().contains("Rate:40.0%"));
        tap(VipPanel.instance.avatarButton);
        assertTrue(Game.texts().contains("Level 0"));
    }
}
