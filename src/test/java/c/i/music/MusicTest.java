/*
 * Starts the game with a single scripted reply and checks that MusicPlayer begins the main theme
 * at once, with its MediaPlayer in the STARTED state and set to loop.
 */
package c.i.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import testing.Game;

/** With the sound on, the main theme plays, looping, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Test
    public void theMainThemeLoopsFromTheStart() throws Exception {
        Game.server("4097 -> 4098");
        Game.start();

        assertTrue(MusicPlayer.instance.isPlaying());
        // ShadowMediaPlayer exposes the player's internal state, which MediaPlayer itself does not
        // report.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MusicPlayer.instance.player).getState());
        assertTrue(MusicPlayer.instance.player.isLooping());
    }
}
