/*
 * Switches between a scene's theme and the lobby music. play gives the request's track to
 * SoundManager and moves the other MusicPlayer class to the main theme. stop clears SoundManager's
 * music and then either returns that player to the lobby track or pauses it.
 */
package app.ui.audio;

import app.ui.sound.SoundManager;
import com.game.app.ImageIds;
import model.audio.Music;
import proto.audio.MusicRequest;

/** A scene's music: its theme plays over the lobby music until the scene stops it. */
public final class MusicPlayer {

    public static final MusicPlayer instance = new MusicPlayer();
    /** 0: no scene music; 2: a scene's music is on. */
    public static int state;

    private MusicPlayer() {
    }

    /** Plays the scene theme for the requested track, looped. */
    public void play(MusicRequest request) {
        SoundManager.instance.setMusic(new Music(request.getTrack()));
        // Fully qualified because this class has the same simple name.
        c.i.music.MusicPlayer.instance.setTrack(ImageIds.mainTheme);
    }

    /** Stops the scene music; with back, the lobby music plays again. */
    public void stop(boolean back) {
        SoundManager.instance.setMusic(null);
        if (back) {
            c.i.music.MusicPlayer.instance.setTrack(ImageIds.lobbyMusic);
        } else {
            // Without back, playback is paused instead of switched, so no music plays after the
            // scene ends.
            c.i.music.MusicPlayer.instance.setPlaying(false);
        }
    }
}
