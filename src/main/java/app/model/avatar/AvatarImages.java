/*
 * Turns a bracket-tree player into an avatar drawable.
 */
package app.model.avatar;

import app.res.ResourceLookup;

import data.response.ItemData;
import engine.graphics.Drawable;
import engine.graphics.drawable.ImageDrawable;

/** Avatar images of the players of the bracket tree. */
public final class AvatarImages {

    private AvatarImages() {
    }

    public static Drawable forEntry(ItemData.Player player) {
        // Each call makes a new drawable, while the bitmap underneath is shared through
        // ResourceLookup's cache. An unknown avatar id falls back to the avatars set's default
        // image.
        return new ImageDrawable(ResourceLookup.getAvatar(player.getAvatarId()),
                ImageDrawable.STRETCH);
    }
}
