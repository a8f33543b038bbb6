/*
 * Adds nothing to ScrollList; the constructor only delegates to it.
 */
package engine.widget;

/** A scrolling list under another name. */
public class ScrollPanel extends ScrollList {

    public ScrollPanel() {
        super();
    }
}
