/*
 * Looks up the bitmap for a role or city entry's portrait id and wraps it in an ImageDrawable in
 * STRETCH mode. get is another name for the role overload of of.
 */
package app.data.store;

import android.graphics.Bitmap;

import app.res.ResourceLookup;

import engine.graphics.Drawable;
import engine.graphics.drawable.ImageDrawable;

/** Portrait images of records. */
public final class Portraits {

    private Portraits() {
    }

    public static Drawable get(model.role.Entry e) {
        return of(e);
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
