package engine.widget;

import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/** A column of rows that scrolls when a finger drags it, drawn inside its bounds. */
public class ScrollList extends Panel {

    private boolean scrollable = true;

    public ScrollList() {
        super(Layout.VERTICAL);
        enableClipping();
    }

    public void enableScroll() {
        setScrollable(true);
    }

    public void enableScrolling() {
        setScrollable(true);
    }

    public void enableDragScroll() {
        setScrollable(true);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void addItem(ImageView item) {
        add(item);
    }

    public void insert(int index, ImageView item) {
        add(item);
        children.remove(item);
        children.add(index, item);
    }

    public ImageView get(int index) {
        return getChild(index);
    }

    public void removeAt(int index) {
        removeChild(index);
    }

    public int size() {
        return children.size();
    }

    public boolean contains(ImageView item) {
        return children.contains(item);
    }

    /** How far the rows reach below the top of the list. */
    private int extent() {
        return contentHeight() + paddingTop + paddingBottom;
    }

    public void scrollTo(int x, int y) {
        scrollY = Math.max(0, Math.min(y, extent() - getHeight()));
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }

    public void scrollToBottom() {
        scrollTo(0, Integer.MAX_VALUE);
    }

    public int getScrollY() {
        return scrollY;
    }

    @Override
    public boolean drag(int dx, int dy) {
        if (!scrollable || extent() <= getHeight()) {
            return super.drag(dx, dy);
        }
        scrollTo(0, scrollY - dy);
        onLayout();
        return true;
    }

    @Override
    public ImageView hit(int px, int py) {
        ImageView found = super.hit(px, py);
        // a drag that starts on an empty part of the list still scrolls it
        return found == null && isVisible() && bounds.contains(px, py) && scrollable ? this : found;
    }
}
