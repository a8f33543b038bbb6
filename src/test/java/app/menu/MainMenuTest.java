/*
 * Starts the app against a server that answers only 4097 and checks that the main menu is current,
 * with its labels and a modal notice. It then closes the notice, closes and reopens the menu to
 * see that the notice does not return, and passes through the user centre. Finally it taps the
 * button that starts a view intent for AppInfo.homeUrl and finishes the activity.
 */
package app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.game.app.AppInfo;
import com.wx.uc.WxUCActivity;

import engine.widget.Screen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import raldero.RaldeRoFacade;
import testing.Game;

/** The main menu opens with its version and four buttons under the notice window; the user centre returns to it signed in. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Test
    public void theMenuShowsItsButtonsUnderTheNoticeOnceAndTheWebsiteButtonOpensTheSiteAndQuits() throws Exception {
        Game.server("4097 -> 4098");
        WxUCActivity activity = Game.start();

        assertEquals(MainMenuScreen.instance, Screen.getCurrent());
        assertTrue(Game.texts().containsAll(java.util.List.of(
                "\u7248\u672C\u53F7: V 6.0", "\u767B\u5F55\u6E38\u620F", "\u4E2A\u4EBA\u4E2D\u5FC3",
                "\u7248\u672C\u66F4\u65B0", "\u6E38\u620F\u7F51\u7AD9", "Notice")));

        Game.tap(activity.getStage(), "\u6E38\u620F\u7F51\u7AD9");
        assertFalse("the modal notice takes the tap", activity.isFinishing());

        Game.tap(activity.getStage(), "Close");
        // A close followed by a show counts as a second entry to the menu.
        MainMenuScreen.instance.close();
        MainMenuScreen.instance.show();
        assertFalse("the notice opens on the first entry only", Game.texts().contains("Notice"));

        Game.tap(activity.getStage(), "\u4E2A\u4EBA\u4E2D\u5FC3");
        assertEquals("the user centre closes back to the menu", MainMenuScreen.instance, Screen.getCurrent());
        // Passing through the user centre leaves the facade signed in.
        assertTrue(RaldeRoFacade.loggedIn);

        Game.tap(activity.getStage(), "\u6E38\u620F\u7F51\u7AD9");
        // Robolectric records started activities instead of launching them, so the intent is read
        // back from the activity's shadow.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(AppInfo.homeUrl, opened.getDataString());
        assertTrue(activity.isFinishing());
    }
}
