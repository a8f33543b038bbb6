/*
 * Adds nothing to engine.ui.ScrollList; the constructor only calls its no-argument one.
 */
package engine.ui;

/** A scrolling list under another name. */
public class VerticalList extends ScrollList {

    public VerticalList() {
        super();
    }
}
