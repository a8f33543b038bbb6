/*
 * Makes a text icon from a card entry's first character.
 */
package app.render.icon;

import data.card.Entry;
import engine.graphics.Drawable;
import engine.style.text.Caption;

/** Icons for card entries: an entry carries no image id, so its icon is its initial, large. */
public final class EntryIcons {

    private EntryIcons() {
    }

    public static Drawable of(Entry entry) {
        String name = entry.getName();
        // A null or empty name gives "?"; "Sword" gives "S", drawn at font size 28.
        Caption initial = new Caption(name == null || name.isEmpty() ? "?" : name.substring(0, 1), (byte) 0);
        initial.setFontSize(28);
        return initial;
    }
}
