/*
 * Enters the city, opens the options screen and toggles both switches. It checks that each label
 * flips to 'off' and that the music stops playing. It also checks that the sound choice is stored
 * in UserSettings.
 */
package c.i.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.app.UserSettings;
import com.wx.uc.WxUCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.Game;

/** The options switch the music and the sound; the sound's choice is saved in the user's settings. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

    @Test
    public void musicAndSoundSwitchOffAndTheSoundIsSaved() throws Exception {
        // These replies carry the client from start-up into the city, where the Options button is
        // shown.
        Game.server("4097 -> 4098", "4097 -> 4100 int:1001 short:1 int:501 str:Lancer byte:1 short:12", "8194 -> 8195", Game.CITY);
        WxUCActivity activity = Game.start();
        Game.enter(activity);

        Game.tap(activity.getStage(), "Options");
        assertTrue(OptionsScreen.instance.isOpen());
        Game.tap(activity.getStage(), "Music: on");
        // Music is checked through the player itself, while sound is checked in the saved settings
        // below.
        assertFalse(MusicPlayer.instance.isPlaying());
        assertTrue(Game.texts().contains("Music: off"));

        Game.tap(activity.getStage(), "Sound: on");
        assertTrue(Game.texts().contains("Sound: off"));
        assertFalse(UserSettings.instance.isSoundOn());
    }
}
