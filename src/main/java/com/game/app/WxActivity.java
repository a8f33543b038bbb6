/*
 * Hosts the game on Android: creation wires GameApp to this activity, shows a StageView, then runs
 * the two setup hooks in order. Key presses are routed by hand into the text field that TextField
 * reports as focused, and the stage is invalidated after each edit so the change appears at once.
 * Keys that no field takes go on to the default Activity handling.
 */
package com.game.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import engine.widget.TextField;

/**
 * The game's activity: puts the game's view on screen, then runs setupGame and startGame. Typed
 * text goes to the text field that has the focus.
 */
public class WxActivity extends Activity {

    private StageView stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching first lets the view and both hooks reach the context through GameApp.
        GameApp.getInstance().attach(this);
        stage = new StageView(this);
        setContentView(stage);
        // Both hooks have empty bodies here, so they do nothing unless a subclass overrides them.
        setupGame();
        startGame();
    }

    /** The game's view. */
    public StageView getStage() {
        return stage;
    }

    /** Gets the game ready before anything is shown. */
    public void setupGame() {
    }

    /** Shows the first screen. */
    public void startGame() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        TextField field = TextField.getFocused();
        // The delete key removes the field's last character instead of being typed.
        if (field != null && keyCode == KeyEvent.KEYCODE_DEL) {
            field.deleteLast();
            stage.invalidate();
            return true;
        }
        // A unicode char of 0 means the key yields no character, so keys such as arrows fall
        // through to the default handling.
        if (field != null && event.getUnicodeChar() != 0) {
            field.type(String.valueOf((char) event.getUnicodeChar()));
            stage.invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        TextField field = TextField.getFocused();
        // Android sends text entered as a whole string in one multiple event, which getCharacters
        // returns; a plain key repeat has none and falls through.
        if (field != null && event.getCharacters() != null) {
            field.type(event.getCharacters());
            stage.invalidate();
            return true;
        }
        return super.onKeyMultiple(keyCode, repeatCount, event);
    }
}
