/*
 * Seeds the private "settings" preferences before start. It then checks that Game.start reads the
 * stored password into GlobalConfig and that a successful sign-in writes the account back.
 */
package com.wx.uc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.menu.GlobalConfig;
import app.menu.RoleListScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.Game;

/** The account saved last is loaded at the start, and a new sign-in is saved. */
@RunWith(RobolectricTestRunner.class)
public class SavedAccountTest {

    @Test
    public void theSavedAccountIsLoadedAndTheSignedInOneSaved() throws Exception {
        SharedPreferences settings = RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        // commit writes synchronously, unlike apply, so the values are stored before Game.start
        // reads them.
        settings.edit().putString("name", "777").putString("password", "secret").commit();
        Game.server("4097 -> 4100 int:1001 short:0");

        Game.start();
        assertEquals("secret", GlobalConfig.instance.loginPassword);
        Game.waitFor(() -> RoleListScreen.getInstance().isOpen());

        // The name goes from 777 to 1001, the int in the 4100 reply, so the saved name comes from
        // the server's answer, not from what was loaded.
        assertEquals("1001", settings.getString("name", null));
        assertEquals("secret", settings.getString("password", null));
    }
}
