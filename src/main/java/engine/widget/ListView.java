/*
 * A second name for ScrollList with only a no-argument constructor.
 */
package engine.widget;

/** A scrolling list under another name. */
public class ListView extends ScrollList {

    public ListView() {
        super();
    }
}
