/*
 * Builds a vertical Panel whose two children are fixed at construction: a full-width, centred
 * Label and a full-width flow Panel. add, remove and clear are redirected to the inner panel.
 * Items added later therefore always land in the wrapping row below the title, never beside the
 * header.
 */
package engine.ui;

import java.util.List;

import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/** A titled group: a header box with the title over a row of items that wraps. */
public class Tag extends Panel {

    private final Label header;
    private final Panel items = new Panel(Layout.FLOW);

    public Tag(String title, int fontSize, int spacing, int color) {
        super(Layout.VERTICAL);
        header = new Label(title, color, fontSize);
        header.fillWidth();
        header.centerText();
        items.fillWidth();
        items.setSpacing(spacing);
        // super.add is needed here because add is overridden to target items; calling add would
        // put the header and the row inside items.
        super.add(header);
        super.add(items);
    }

    @Override
    public void add(ImageView item) {
        items.add(item);
    }

    @Override
    public void remove(ImageView item) {
        items.remove(item);
    }

    @Override
    public void clear() {
        // Only the items are removed; the header stays.
        items.removeAll();
    }

    /** The items, in order. */
    public List<ImageView> children() {
        return items.getChildren();
    }

    /** The header box that holds the title. */
    public ImageView getBox() {
        return header;
    }

    /**
     * Returns the same Label as getBox.
     */
    public ImageView getHeader() {
        return getBox();
    }

    public String getText() {
        return header.getText();
    }

    public void setTitle(String title) {
        header.setText(title);
    }

    public void setTitleColor(int color) {
        header.setTextColor(color);
    }
}
