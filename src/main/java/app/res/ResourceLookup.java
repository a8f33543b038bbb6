/*
 * Lazily loads numbered PNG bitmaps from the app's assets and keeps them in one static map keyed
 * by asset path. getImage(7), for example, reads "images/7.png". Many public aliases route to five
 * sets: images, icons, portraits, avatars and tiles. Only images and icons have per-id release
 * methods; the other sets are emptied only by clear. The constructor is protected, so subclasses
 * such as Portraits can exist, but every member is static.
 */
package app.res;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.game.app.GameApp;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps by number from the assets, loaded on demand, kept until released. Images, icons,
 * portraits, avatars and board tiles are separate sets; an id a set does not hold gets that set's
 * default image.
 */
public class ResourceLookup {

    /**
     * A plain HashMap keyed by the full path, such as "icons/12.png", so ids in different sets
     * never collide.
     */
    private static final Map<String, Bitmap> cache = new HashMap<>();

    protected ResourceLookup() {
    }

    /** The bitmap of assets/{set}/{id}.png, else assets/{set}/default.png. */
    private static Bitmap lookup(String set, int id) {
        String path = set + "/" + id + ".png";
        // A cached null cannot be told apart from a missing key. If both the id's file and the
        // set's default fail to decode, every later call retries both decodes.
        Bitmap bitmap = cache.get(path);
        if (bitmap == null) {
            bitmap = decode(path);
            if (bitmap == null) {
                // The fallback is stored under the requested id's path, not under default.png, so
                // each missing id decodes its own copy of the default the first time it is asked
                // for.
                bitmap = decode(set + "/default.png");
            }
            cache.put(path, bitmap);
        }
        return bitmap;
    }

    private static Bitmap decode(String path) {
        // Try-with-resources closes the asset stream whether decoding succeeds or not.
        try (InputStream in = GameApp.getInstance().getContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static void drop(String set, int id) {
        // Only the cache entry goes. Anyone still holding the bitmap keeps it, and the next lookup
        // of this id decodes it again.
        cache.remove(set + "/" + id + ".png");
    }

    public static Bitmap getImage(int id) {
        return lookup("images", id);
    }

    /**
     * This and the following getters through getUiBitmap all read the images set.
     */
    public static Bitmap getBitmap(int id) {
        return getImage(id);
    }

    public static Bitmap load(int id) {
        return getImage(id);
    }

    public static Bitmap loadImage(int id) {
        return getImage(id);
    }

    public static Bitmap loadBitmap(int id) {
        return getImage(id);
    }

    public static Bitmap get(int id) {
        return getImage(id);
    }

    public static Bitmap getUiBitmap(int id) {
        return getImage(id);
    }

    /**
     * Affects the images set only; an icon with the same id stays cached.
     */
    public static void release(int id) {
        drop("images", id);
    }

    public static void releaseImage(int id) {
        release(id);
    }

    public static void unloadImage(int id) {
        release(id);
    }

    public static void releaseUiBitmap(int id) {
        release(id);
    }

    /**
     * The icons set; loadIcon, getIconBitmap, loadCardIcon and altImageFor all resolve here.
     */
    public static Bitmap getIcon(int id) {
        return lookup("icons", id);
    }

    public static Bitmap loadIcon(int id) {
        return getIcon(id);
    }

    public static Bitmap getIconBitmap(int id) {
        return getIcon(id);
    }

    public static Bitmap loadCardIcon(int id) {
        return getIcon(id);
    }

    public static void releaseIcon(int id) {
        drop("icons", id);
    }

    public static Bitmap getPortrait(int id) {
        return lookup("portraits", id);
    }

    public static Bitmap getPortraitBitmap(int id) {
        return getPortrait(id);
    }

    public static Bitmap getAvatar(int id) {
        return lookup("avatars", id);
    }

    public static Bitmap loadAvatar(int id) {
        return getAvatar(id);
    }

    public static Bitmap loadTile(int id) {
        return lookup("tiles", id);
    }

    public static Bitmap imageFor(int id) {
        return getImage(id);
    }

    /**
     * Despite sharing an id with imageFor, this reads the icons set, so the two can return
     * different bitmaps.
     */
    public static Bitmap altImageFor(int id) {
        return getIcon(id);
    }

    /** Lets go of every bitmap held. */
    public static void clear() {
        cache.clear();
    }
}
