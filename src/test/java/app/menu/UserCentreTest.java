package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wx.uc.WxUCActivity;

import engine.widget.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import raldero.RaldeRoFacade;
import testing.Game;

/** A02: the user centre button, signed in, opens the SDK's user centre, which closes back to the menu. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Test
    public void theUserCentreClosesBackToTheMenuSignedIn() throws Exception {
        Game.server("4097 -> 4098");
        WxUCActivity activity = Game.start();
        Game.tap(activity.getStage(), "Close");

        Game.tap(activity.getStage(), "\u4E2A\u4EBA\u4E2D\u5FC3");

        assertEquals(MainMenuScreen.instance, Screen.getCurrent());
        assertTrue(RaldeRoFacade.loggedIn);
    }
}
