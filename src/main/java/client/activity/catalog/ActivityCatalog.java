/*
 * Names are built once when the class loads, reading strings through GameApp, so the activity must
 * be attached before first use.
 */
package client.activity.catalog;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.res.ResourceLookup;
import engine.graphics.Drawable;
import engine.graphics.drawable.ImageDrawable;

/** The activities by type (1 to 82): their names and icons. */
public final class ActivityCatalog {

    /** The name of each activity type, at type - 1. */
    public static final String[] NAMES = names();

    private ActivityCatalog() {
    }

    private static String[] names() {
        GameApp app = GameApp.getInstance();
        String[] names = new String[82];
        for (int i = 0; i < names.length; i++) {
            // Each default is the mission title plus the type number: index 4 gives the title
            // followed by 5.
            names[i] = app.getString(ResourceIds.MISSION_TITLE) + " " + (i + 1);
        }
        // These overrides cover types 74, 75 and 77, since the array index is the type minus one.
        names[73] = app.getString(ResourceIds.TREASURE_TIER_2);
        names[74] = app.getString(ResourceIds.TREASURE_TIER_3);
        names[76] = app.getString(ResourceIds.TREASURE_TITLE);
        return names;
    }

    /** The icon of an activity type. */
    public static Drawable icon(short type) {
        return new ImageDrawable(ResourceLookup.getIcon(type), ImageDrawable.CENTER);
    }
}
