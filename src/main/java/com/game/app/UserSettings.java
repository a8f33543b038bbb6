/*
 * Keeps the player's account and sound choice in a private Android shared-preferences file. Every
 * call fetches the preferences anew through GameApp, so GameApp must be attached to a context
 * before any method here runs. Writes use apply, which updates memory at once and saves to disk in
 * the background.
 */
package com.game.app;

import android.content.Context;
import android.content.SharedPreferences;

/** The player's saved choices: the account last used, and whether the sound is on. */
public final class UserSettings {

    public static final UserSettings instance = new UserSettings();

    /**
     * Keys in the preferences file; the account check in loadAccount tests for the name key alone.
     */
    private static final String NAME = "name", PASSWORD = "password", SOUND = "sound";

    private UserSettings() {
    }

    private SharedPreferences preferences() {
        return GameApp.getInstance().getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public void saveAccount(String name, String password) {
        preferences().edit().putString(NAME, name).putString(PASSWORD, password).apply();
    }

    /** The saved {name, password}, or null when none is saved. */
    public String[] loadAccount() {
        SharedPreferences preferences = preferences();
        // Only the name key decides whether an account exists, so a saved password with no name
        // still gives null.
        if (!preferences.contains(NAME)) {
            return null;
        }
        return new String[] {preferences.getString(NAME, ""), preferences.getString(PASSWORD, "")};
    }

    public boolean isSoundOn() {
        // With nothing saved yet, sound counts as on.
        return preferences().getBoolean(SOUND, true);
    }

    public void setSoundOn(boolean on) {
        preferences().edit().putBoolean(SOUND, on).apply();
    }
}
