package engine.widget;

/** A label under another name. */
public class ListLabel extends Label {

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
