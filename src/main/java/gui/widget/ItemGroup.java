/*
 * Passes the title, font size, spacing and colour unchanged to the tag constructor.
 */
package gui.widget;

import engine.ui.Tag;

/** A titled group under another name. */
public class ItemGroup extends Tag {

    public ItemGroup(String title, int fontSize, int spacing, int color) {
        super(title, fontSize, spacing, color);
    }
}
