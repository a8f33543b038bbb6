/*
 * Adds nothing to ScrollList; its constructor only calls the list's.
 */
package engine.widget;

/** A scrolling list under another name. */
public class ScrollPane extends ScrollList {

    public ScrollPane() {
        super();
    }
}
