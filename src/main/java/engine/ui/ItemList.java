/*
 * Adds nothing to ScrollList; the constructor only calls its no-argument one.
 */
package engine.ui;

import engine.widget.ScrollList;

/** A scrolling list under another name. */
public class ItemList extends ScrollList {

    public ItemList() {
        super();
    }
}
