/*
 * Built only through the popup's no-argument constructor.
 */
package gui.widget;

import engine.widget.base.Popup;

/** A frame around one widget under another name. */
public class DockPanel extends Popup {

    public DockPanel() {
        super();
    }
}
