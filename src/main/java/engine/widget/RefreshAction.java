/*
 * A Button with no new behaviour; each constructor passes its arguments straight to the matching
 * Button constructor.
 */
package engine.widget;

/** A button under another name. */
public class RefreshAction extends Button {

    public RefreshAction() {
        super();
    }

    public RefreshAction(String text) {
        super(text);
    }

    public RefreshAction(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
