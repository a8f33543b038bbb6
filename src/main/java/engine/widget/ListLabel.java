/*
 * Only a name over RichLabel; its constructors forward text, colour and font size without change.
 */
package engine.widget;

/** A list row's label: markup is on, as in a rich label. */
public class ListLabel extends RichLabel {

    public ListLabel() {
        super();
    }

    public ListLabel(String text) {
        super(text);
    }

    public ListLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
