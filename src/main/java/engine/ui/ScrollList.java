/*
 * Adds nothing to engine.widget.ScrollList; the constructor only calls its no-argument one.
 */
package engine.ui;

/** A scrolling list under another name. */
public class ScrollList extends engine.widget.ScrollList {

    public ScrollList() {
        super();
    }
}
