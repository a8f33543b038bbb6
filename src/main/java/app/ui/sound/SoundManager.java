/*
 * Keeps one music reference in a single, eagerly created instance; getMusic returns null until
 * setMusic stores one.
 */
package app.ui.sound;

import model.audio.Music;

/** Keeps the music a scene plays. */
public final class SoundManager {

    public static final SoundManager instance = new SoundManager();

    private Music music;

    /**
     * Private, so instance stays the only object.
     */
    private SoundManager() {
    }

    public Music getMusic() {
        return music;
    }

    public void setMusic(Music music) {
        this.music = music;
    }
}
