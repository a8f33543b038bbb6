/*
 * Holds one shared backdrop image. load takes the image id out of a card request and fetches that
 * image. draw stretches it over the clip bounds while the static mode is non-zero, and clear drops
 * it.
 */
package app.ui.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.res.ResourceLookup;
import model.io.Payload;
import model.scene.CardRequest;

/** The picture behind a scene: the image of the scene card last loaded, drawn over the whole canvas while the mode is not 0. */
public class SceneBackdrop {

    public static final SceneBackdrop INSTANCE = new SceneBackdrop();
    public static final SceneBackdrop instance = INSTANCE;
    /** 0: nothing is drawn. */
    public static int mode;

    private Bitmap image;
    private int imageId;

    protected SceneBackdrop() {
    }

    /** Loads the image of the requested card (its id). */
    public void load(CardRequest request) {
        Payload fields = new Payload();
        request.write(fields);
        // The request is written into a payload and read back: the first byte is skipped and the
        // next short is taken as the image id.
        fields.rewind().getByte();
        imageId = fields.getShort();
        image = ResourceLookup.getImage(imageId);
    }

    public void draw(Canvas canvas) {
        if (mode != 0 && image != null) {
            canvas.drawBitmap(image, null, canvas.getClipBounds(), null);
        }
    }

    /** Stops drawing; with release, lets the image go from the cache too. */
    public void clear(boolean release) {
        if (release && image != null) {
            // Releases the id kept from the last load, but only while an image is still held, so a
            // second clear(true) frees nothing.
            ResourceLookup.release(imageId);
        }
        image = null;
    }
}
