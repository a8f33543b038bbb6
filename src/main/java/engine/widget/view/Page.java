/*
 * A Popup with only the no-argument constructor, which passes straight through.
 */
package engine.widget.view;

import engine.widget.base.Popup;

/** A frame around one widget under another name. */
public class Page extends Popup {

    public Page() {
        super();
    }
}
