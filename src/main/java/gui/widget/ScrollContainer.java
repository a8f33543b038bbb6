/*
 * Built only through the scroll list's no-argument constructor.
 */
package gui.widget;

import engine.widget.ScrollList;

/** A scrolling list under another name. */
public class ScrollContainer extends ScrollList {

    public ScrollContainer() {
        super();
    }
}
