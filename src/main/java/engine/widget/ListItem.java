/*
 * Only a name over ListLabel; its constructors forward text, colour and font size without change.
 */
package engine.widget;

/** A list row's label under another name: markup is on, as in ListLabel. */
public class ListItem extends ListLabel {

    public ListItem() {
        super();
    }

    public ListItem(String text) {
        super(text);
    }

    public ListItem(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }
}
