/*
 * Extends engine.widget.Button with a pair of background images and a three-way state.
 */
package engine.ui;

import android.graphics.Bitmap;

import engine.event.action.Action;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;

/** A button drawn with an image for up and one for down, with actions on tap and on release. */
public class ImageTextButton extends Button {

    public ImageTextButton(String text) {
        super(text);
    }

    public void setImages(Bitmap normal, Bitmap pressed) {
        // A single ImageDrawable holds both bitmaps, and each call replaces the background with a
        // new one.
        setBackground(new ImageDrawable(normal, pressed));
    }

    /** 0: enabled; 1: disabled; 2: hidden. */
    public void setState(int state) {
        // Any value other than 0 disables the button, and only 2 also hides it, so a hidden button
        // is disabled too.
        setEnabled(state == 0);
        setVisible(state != 2);
    }
}
