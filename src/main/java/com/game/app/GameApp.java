/*
 * One shared object exposes the activity's strings, the engine's connection and display, the
 * current Screen and static message helpers. Most methods are aliases that forward to one real
 * method, so the behaviour lives in getString, getConnection, the size getters, showToast and
 * showMessage. The activity must call attach before anything reads strings, opens links or quits,
 * since all of those go through the stored activity.
 */
package com.game.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import engine.core.display.Display;
import engine.event.action.Action;
import engine.event.io.Connection;
import engine.widget.MessageBox;
import engine.widget.Screen;
import engine.widget.Toast;

/**
 * The game itself, one for the process: its strings by id, the server connection, the screen
 * size, the running activity, the current screen and the messages it shows.
 */
public class GameApp {

    /**
     * getInstance, get and instance all return this one object.
     */
    private static final GameApp instance = new GameApp();

    /** What leaving the game runs; the activity sets it. */
    public static Action exitAction;

    private Activity activity;

    protected GameApp() {
    }

    public static GameApp getInstance() {
        return instance;
    }

    public static GameApp get() {
        return instance;
    }

    public static GameApp instance() {
        return instance;
    }

    /** Called by the activity as it is created. */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    public String getString(int id) {
        // Before attach the activity is null and this call throws; Currency and ActivityCatalog
        // read strings at class load, so they depend on this order too.
        return activity.getString(id);
    }

    public String getText(int id) {
        return getString(id);
    }

    public String text(int id) {
        return getString(id);
    }

    public String get(int id) {
        return getString(id);
    }

    public Connection getConnection() {
        return Connection.getInstance();
    }

    public Connection getClient() {
        return getConnection();
    }

    public Connection getNetwork() {
        return getConnection();
    }

    public Connection network() {
        return getConnection();
    }

    public Connection connection() {
        return getConnection();
    }

    public int getScreenWidth() {
        return Display.getInstance().getWidth();
    }

    public int screenWidth() {
        return getScreenWidth();
    }

    public int getScreenHeight() {
        return Display.getInstance().getHeight();
    }

    public int screenHeight() {
        return getScreenHeight();
    }

    public Context getContext() {
        return activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Milliseconds in one tick of the game's clock: the time limits are counted in ticks. */
    public short getTimeScale() {
        // For example, a limit of 30 ticks lasts 30 × 1000 = 30000 ms.
        return 1000;
    }

    /** Opens the link in the device's browser. */
    public void openUrl(String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app to handle the link, the address is shown as a toast instead of the call
            // failing.
            showToast(url);
        }
    }

    /** Ends the game: the activity finishes. */
    public void quit() {
        // BackHandler runs exitAction before calling this.
        activity.finish();
    }

    public void setScreen(Screen screen) {
        // The current screen lives in Screen itself; this object keeps no copy.
        Screen.setCurrent(screen);
    }

    public Screen getScreen() {
        return Screen.getCurrent();
    }

    public static void showToast(String text) {
        Toast.show(text);
    }

    public static void toast(String text) {
        showToast(text);
    }

    public static void showMessage(String text) {
        MessageBox.showMessage(text);
    }

    public static void showNotice(String text) {
        showMessage(text);
    }
}
