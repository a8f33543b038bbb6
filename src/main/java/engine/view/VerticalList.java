/*
 * Adds nothing to engine.widget.ScrollList; the constructor only calls its no-argument one.
 */
package engine.view;

import engine.widget.ScrollList;

/** A scrolling list under another name. */
public class VerticalList extends ScrollList {

    public VerticalList() {
        super();
    }
}
