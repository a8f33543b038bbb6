package engine.widget;

/** A label under another name. */
public class ListItem extends Label {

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
