package app.data.store;

import android.graphics.Bitmap;

import app.res.ResourceLookup;

import engine.graphics.Drawable;
import engine.graphics.drawable.ImageDrawable;

/** Portrait images of records. */
public final class Portraits {

    private Portraits() {
    }

    /** The image of a board piece. */
    public static Drawable get(game.model.Entry piece) {
        return fit(ResourceLookup.getImage(piece.getImageId()));
    }

    public static Drawable of(model.role.Entry e) {
        return fit(ResourceLookup.getPortrait(e.getPortraitId()));
    }

    public static Drawable of(model.city.Entry hero) {
        return fit(ResourceLookup.getPortrait(hero.getPortraitId()));
    }

    private static Drawable fit(Bitmap bitmap) {
        return new ImageDrawable(bitmap, ImageDrawable.STRETCH);
    }
}
