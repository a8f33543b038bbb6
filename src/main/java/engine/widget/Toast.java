/*
 * Each call to show builds a new toast on the top layer, shows it and schedules its close.
 */
package engine.widget;

import android.os.Handler;
import android.os.Looper;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import app.ui.style.GradientBackground;

/** A short message near the bottom of the screen that closes by itself. */
public class Toast extends Screen {

    static final int SHOW_MS = 2000;

    protected Toast(String text) {
        setLayer(Layer.top);
        setAlign(HAlign.Center, VAlign.Bottom);
        setMargins(0, 0, 0, 40);
        setPadding(14, 8);
        setBackground(new GradientBackground(0xcc000000, 0xffd8e4f8));
        Label label = new Label(text);
        label.enableMarkup();
        add(label);
    }

    public static void show(String text) {
        Toast toast = new Toast(text);
        toast.show();
        // Posting to the main looper runs close on the UI thread after SHOW_MS, whichever thread
        // called show.
        new Handler(Looper.getMainLooper()).postDelayed(toast::close, SHOW_MS);
    }
}
