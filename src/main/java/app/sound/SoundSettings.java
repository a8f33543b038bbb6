/*
 * Mirrors the sound-on setting held in UserSettings.
 */
package app.sound;

import com.game.app.UserSettings;

/** Whether the game's sound is on: kept in the user's settings, read again at each start. */
public final class SoundSettings {

    /**
     * Read once when the class loads; a later setSoundOn through another path does not update this
     * field.
     */
    public static boolean enabled = UserSettings.instance.isSoundOn();

    private SoundSettings() {
    }

    /** Takes the switch as it stands: the music's start follows the saved setting. */
    public static void apply() {
        save(enabled);
    }

    /**
     * Writes only to UserSettings and leaves enabled unchanged.
     */
    public static void save(boolean on) {
        UserSettings.instance.setSoundOn(on);
    }
}
