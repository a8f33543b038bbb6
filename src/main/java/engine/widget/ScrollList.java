/*
 * Keeps rows as the panel's children in a vertical, scrollable layout, plus an optional tab strip
 * held outside the children, so tab i and row i share an index. Adding a tab pair creates the
 * strip on first use. select shows one row and marks one tab, keeping both lists in step. Layout
 * takes the strip's thickness from one side of the content bounds, lays the rows in what is left,
 * then places the strip in that band. Hit testing and drawing put the strip above the rows, and
 * the scroll bar is drawn last.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/**
 * A column of rows that scrolls when a finger drags it, drawn inside its bounds. Used with tabs
 * (add(tab, content)), it shows a strip of tab headers beside its rows and only the selected row.
 */
public class ScrollList extends Panel {

    /** Where the tab strip stands. */
    public static final byte TOP = 0, BOTTOM = 1, LEFT = 2, RIGHT = 3;

    /** Tab headers, one for each row, or null while the list has no tabs. */
    private Panel strip;
    private byte placement = TOP;
    /**
     * Zero in tabWidth, tabHeight or stripSize means unset: headers keep their own size and the
     * strip is measured. selected is the one index shared by the shown row and the marked tab.
     */
    private int selected, tabWidth, tabHeight, stripSize;
    private boolean flowTabs, scrollBar;

    public ScrollList() {
        super(Layout.VERTICAL);
        setScrollable(true);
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

    @Override
    public void setVertical() {
        setScrollable(true);
    }

    public void setVertical(boolean scrollable) {
        setScrollable(scrollable);
    }

    public void showScrollBar() {
        setScrollBarVisible(true);
    }

    /** Shows a thin bar at the right edge telling how far the rows are scrolled. */
    public void setScrollBarVisible(boolean visible) {
        scrollBar = visible;
    }

    public void setHorizontalPadding(int padding) {
        setPadding(padding, paddingTop, padding, paddingBottom);
    }

    public void setVerticalPadding(int padding) {
        setPadding(paddingLeft, padding, paddingRight, padding);
    }

    public void addItem(ImageView item) {
        add(item);
    }

    public void insert(int index, ImageView item) {
        // The item goes through add first and is then moved from the end to the index, so the rows
        // from that index on shift down by one.
        add(item);
        children.remove(item);
        children.add(index, item);
    }

    /** Puts the item in the place of the one at the index. */
    public void insertChild(int index, ImageView item) {
        insert(index, item);
    }

    /** Starts the list over from its first row. */
    public void build() {
        scrollToTop();
    }

    public void setItem(int index, ImageView item) {
        if (index >= children.size()) {
            add(item);
            return;
        }
        ImageView old = children.get(index);
        // The new item is inserted before the old one, which then sits at index + 1 and is removed
        // by reference.
        insert(index, item);
        remove(old);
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

    /** Scrolls to the given percent of the way down. */
    public void scrollTo(byte percent) {
        // A percent of the scrollable range: with an extent of 1000 and a height of 400, a percent
        // of 50 scrolls to 300.
        scrollTo(0, (extent() - getHeight()) * percent / 100);
    }

    public void scrollToTop() {
        scrollTo(0, 0);
    }

    /** To the last row, at the next layout: the list may grow with its rows, or not be shown yet. */
    public void scrollToBottom() {
        scrollY = Integer.MAX_VALUE;
    }

    // ---- tabs

    /**
     * Adds a row with its tab header; the first row added is the one shown. A tap on the header
     * selects its row, then runs the header's own tap Action if it has one.
     */
    public void add(ImageView tab, ImageView content) {
        // The index is read before the header joins the strip, so the first pair gets 0 and each
        // tap Action keeps its own index.
        final int index = tabStrip().children.size();
        if (tabWidth > 0) {
            tab.setWidth(tabWidth);
        }
        if (tabHeight > 0) {
            tab.setHeight(tabHeight);
        }
        tab.setOnSelect(new Action() {
            @Override
            public void perform(ActionContext context) {
                tapTab(index, context);
            }
        });
        strip.add(tab);
        add(content);
        // Running select again hides the new row unless it is the first. With row 1 shown, adding
        // a third pair keeps row 1 shown and hides row 2.
        select(index == 0 ? 0 : selected);
    }

    /** A tab header was tapped: its row is selected, then the select Action runs. */
    protected void tapTab(int index, ActionContext context) {
        select(index);
        changed(context);
    }

    /** Shows the row at the index and marks its tab. */
    public void select(int index) {
        selected = index;
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setVisible(i == index);
        }
        if (strip != null) {
            for (int i = 0; i < strip.children.size(); i++) {
                strip.children.get(i).setSelected(i == index);
            }
        }
    }

    /** A tap on a row of a list without tabs, or on what the row holds, selects that row. */
    @Override
    public void rowTapped(ImageView child) {
        // With tabs, the selection follows the headers only, so a row tap leaves it as it is.
        // indexOf gives -1 for anything that is not a direct child.
        if (strip == null) {
            selected = children.indexOf(child);
        }
        super.rowTapped(child);
    }

    public ImageView getTab(int index) {
        return strip.getChild(index);
    }

    public int getTabCount() {
        return strip == null ? 0 : strip.children.size();
    }

    public int selectedIndex() {
        return selected;
    }

    public int getSelectedIndex() {
        return selectedIndex();
    }

    /** Each tab header's width. */
    public void setTabWidth(int width) {
        tabWidth = width;
    }

    /** Each tab header's height. */
    public void setTabHeight(int height) {
        tabHeight = height;
    }

    /** The strip's thickness: its height above or below the rows, its width beside them. */
    public void setTabSize(int size) {
        stripSize = size;
    }

    /** Where the tabs stand: TOP, BOTTOM, LEFT or RIGHT. */
    public void setTabPosition(byte placement) {
        this.placement = placement;
        if (strip != null) {
            // Side strips stack their headers vertically. Top and bottom strips lay them in one
            // row, or use flow after useFlowLayout.
            strip.setLayout(placement >= LEFT ? Layout.VERTICAL : flowTabs ? Layout.FLOW : Layout.HORIZONTAL);
        }
    }

    /** Tabs on top wrap into more rows when they do not fit in one. */
    public void useFlowLayout() {
        flowTabs = true;
        setTabPosition(placement);
    }

    /** The tab strip, made on first use. */
    protected Panel tabStrip() {
        if (strip == null) {
            strip = new Panel();
            // The strip gets this list as its parent without joining children, so children holds
            // rows only and indexes stay aligned with the tabs.
            strip.setParent(this);
            setTabPosition(placement);
        }
        return strip;
    }

    private int stripThickness() {
        if (stripSize > 0) {
            return stripSize;
        }
        return placement >= LEFT ? strip.measureWidth(getWidth()) : strip.measureHeight(getHeight());
    }

    /** A list that wraps its content holds its tab strip too; its rows have the room the strip leaves. */
    @Override
    protected int contentHeight() {
        // Only a top or bottom strip adds height, since side strips take width. The strip is
        // measured here with measureHeight(0), while stripThickness passes the list's height.
        int size = strip != null && placement < LEFT ? (stripSize > 0 ? stripSize : strip.measureHeight(0)) : 0;
        int room = roomHeight;
        // roomHeight is narrowed while super measures the rows and is then put back. A room of 300
        // with a 40-pixel strip measures the rows in 260 and returns their height plus 40.
        roomHeight = Math.max(0, room - size);
        int h = super.contentHeight() + size;
        roomHeight = room;
        return h;
    }

    /** The bounds less the padding and the tab strip. */
    @Override
    public Rect getContentBounds() {
        Rect inner = super.getContentBounds();
        if (strip != null) {
            int size = stripThickness();
            switch (placement) {
                case BOTTOM:
                    inner.bottom -= size;
                    break;
                case LEFT:
                    inner.left += size;
                    break;
                case RIGHT:
                    inner.right -= size;
                    break;
                default:
                    inner.top += size;
            }
        }
        return inner;
    }

    @Override
    protected void onLayout() {
        // Rows are laid out first, in the reduced bounds. The strip then uses the full padded area
        // from Panel and fills the band that getContentBounds took away.
        super.onLayout();
        if (strip != null) {
            Rect all = super.getContentBounds();
            int size = stripThickness();
            switch (placement) {
                case BOTTOM:
                    strip.layout(all.left, all.bottom - size, all.width(), size);
                    break;
                case LEFT:
                    strip.layout(all.left, all.top, size, all.height());
                    break;
                case RIGHT:
                    strip.layout(all.right - size, all.top, size, all.height());
                    break;
                default:
                    strip.layout(all.left, all.top, all.width(), size);
            }
        }
    }

    @Override
    public ImageView hit(int px, int py) {
        // The strip is tested first, so a header wins over a row beneath it. A hidden or disabled
        // list gives its tabs no hits.
        ImageView tab = strip != null && isVisible() && isEnabled() ? strip.hit(px, py) : null;
        return tab != null ? tab : super.hit(px, py);
    }

    /** The tab strip and the scroll bar stand over the rows. */
    @Override
    protected void drawChildren(Canvas canvas) {
        super.drawChildren(canvas);
        if (strip != null) {
            strip.paint(canvas);
        }
        int extent = extent();
        if (scrollBar && extent > getHeight()) {
            Paint bar = new Paint();
            bar.setColor(0x99ffffff);
            // The bar's length is the visible share of the extent, and its offset is the scrolled
            // share of the free track. A height of 400 and an extent of 1000 give a 160-pixel bar,
            // and a scroll of 300 puts its top 240 * 300 / 600 = 120 below the bounds' top.
            // Math.max keeps the divisor at least 1.
            int h = bounds.height() * bounds.height() / extent;
            int top = bounds.top + (bounds.height() - h) * scrollY / Math.max(1, extent - bounds.height());
            canvas.drawRect(bounds.right - 4, top, bounds.right, top + h, bar);
        }
    }
}
