package engine.widget;

/** A label for rich text lines. */
public class RichLabel extends Label {

    public RichLabel() {
        super();
    }

    public RichLabel(String text) {
        super(text);
    }

    public RichLabel(String text, int color, int fontSize) {
        super(text, color, fontSize);
    }

    public RichLabel(int color) {
        super("", color, DEFAULT_SIZE);
    }
}
