/*
 * Holds an ordered list of child widgets, measures itself from them and places them when onLayout
 * runs. add, remove and their many aliases keep each child's parent in step with the list, so a
 * child belongs to one panel at a time. The layout kind picks how children are measured in
 * contentWidth and contentHeight and how they are placed: a column or row, flow rows that wrap, or
 * free placement by position and alignment, with place deciding where spare room goes. Scrolling
 * moves the content rectangle by scrollY before placing; hit, dispatch and drawChildren walk the
 * children, the last added standing on top.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import base.event.type.GlobalEvent;
import engine.event.context.ActionContext;
import engine.graphics.HAlign;
import engine.ui.layout.Stack;
import engine.ui.style.Fit;
import engine.widget.image.ImageView;
import engine.widget.layout.Arrangement;
import engine.widget.layout.Layout;
import engine.widget.style.Gravity;

/** A widget that holds other widgets and places them by its layout. */
public class Panel extends ImageView {

    /**
     * List order is drawing order: later children draw over earlier ones and get touches first.
     */
    protected final List<ImageView> children = new ArrayList<>();
    /**
     * ABSOLUTE by default, so children stand where their own position and alignment put them.
     */
    protected Layout layout = Layout.ABSOLUTE;
    /**
     * Where spare room along a line goes (leading, centre, trailing or spread into the gaps); only
     * layoutLine reads it.
     */
    protected byte place = Arrangement.LEADING;
    /** How far the content is scrolled (ScrollList). */
    protected int scrollX, scrollY;
    /**
     * clip and scrollable both cut drawing and touches to the bounds; childSelection makes
     * children added later checkable.
     */
    private boolean clip, scrollable, childSelection;
    /** Drawn under the children, filling the panel. */
    private ImageView underlay;
    /** Where children that set no alignment of their own stand across a column. */
    private HAlign contentAlign;

    public Panel() {
    }

    public Panel(Layout layout) {
        setLayout(layout);
    }

    public Panel(Arrangement arrangement) {
        setArrangement(arrangement);
    }

    /** A panel of the given kind: 1 lays its children out in a column. */
    public Panel(int kind) {
        if (kind == 1) {
            setLayout(Layout.VERTICAL);
        }
    }

    // ---- children

    public void add(ImageView child) {
        // A child already in a panel is taken out first, so it is never in two lists.
        if (child.getParent() != null) {
            child.getParent().remove(child);
        }
        children.add(child);
        child.setParent(this);
        // Only children added after enableChildSelection become checkable; earlier ones stay as
        // they were.
        if (childSelection) {
            child.setCheckable();
        }
        // a split row's column that sets no width of its own fills what the other columns leave
        if (layout == Layout.HORIZONTAL_SPLIT && child.getSizeFlags().wrapWidth) {
            child.fillWidth();
        }
    }

    /** Adds a line of text. */
    public void add(String text) {
        add(new Label(text));
    }

    public void addChild(ImageView child) {
        add(child);
    }

    public void append(ImageView child) {
        add(child);
    }

    public void addWidget(ImageView child) {
        add(child);
    }

    public void addView(ImageView child) {
        add(child);
    }

    public void attach(ImageView child) {
        add(child);
    }

    public void addSection(ImageView child) {
        add(child);
    }

    public void addLayer(ImageView child) {
        add(child);
    }

    public void addPane(ImageView child) {
        add(child);
    }

    public void addContent(ImageView child) {
        add(child);
    }

    public void remove(ImageView child) {
        // The parent is cleared only when the child was in this list, so removing a stranger
        // leaves its own parent alone.
        if (children.remove(child)) {
            child.setParent(null);
        }
    }

    public void removeChild(ImageView child) {
        remove(child);
    }

    public void removeChild(int index) {
        // The index must be valid, since List.get throws otherwise.
        remove(children.get(index));
    }

    public void removeAll() {
        for (ImageView child : children) {
            child.setParent(null);
        }
        children.clear();
    }

    public void removeAllChildren() {
        removeAll();
    }

    public void clear() {
        removeAll();
    }

    /**
     * Returns null on an empty panel rather than throwing.
     */
    public ImageView pollFirstChild() {
        if (children.isEmpty()) {
            return null;
        }
        ImageView first = children.get(0);
        remove(first);
        return first;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /** The children, as the panel holds them. */
    public List<ImageView> getChildren() {
        // The live list: changes made through it skip the parent bookkeeping that add and remove
        // do.
        return children;
    }

    public ImageView[] getChildArray() {
        // A fresh array, unlike getChildren.
        return children.toArray(new ImageView[0]);
    }

    public ImageView getChild(int index) {
        return children.get(index);
    }

    public ImageView getChildAt(int index) {
        return getChild(index);
    }

    public int getChildCount() {
        return children.size();
    }

    /** Children added from now on are selected by a tap, one at a time. */
    public void enableChildSelection() {
        childSelection = true;
    }

    /** The selected child, or null. */
    public ImageView getSelectedChild() {
        // The first selected child in list order; nothing here keeps others from being selected
        // too.
        for (ImageView child : children) {
            if (child.isSelected()) {
                return child;
            }
        }
        return null;
    }

    /** Replaces what this panel holds with the one child. */
    public void setContent(ImageView child) {
        // Children go before the new one is added, so a null child leaves the panel empty.
        removeAll();
        if (child != null) {
            add(child);
        }
    }

    public void setView(ImageView child) {
        setContent(child);
    }

    public void setBody(ImageView child) {
        setContent(child);
    }

    public void setUnderlay(ImageView widget) {
        // Kept out of children: it is laid out to the full bounds and drawn first, but hit and
        // dispatch never reach it.
        underlay = widget;
    }

    /** Takes this panel out of its parent. */
    public void close() {
        // A panel with no parent stays as it is.
        if (getParent() != null) {
            getParent().remove(this);
        }
    }

    /** Runs onShow (or onHide) on the panels inside, then on this one, as their window opens or closes. */
    protected void shown(boolean shown) {
        // Children first, over a copy so an onShow that adds or removes children does not upset
        // the loop; nested Screens are skipped.
        for (ImageView child : new ArrayList<>(children)) {
            if (child instanceof Panel && !(child instanceof Screen)) {
                ((Panel) child).shown(shown);
            }
        }
        if (shown) {
            onShow();
        } else {
            onHide();
        }
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    /** Moves a child above its siblings. */
    public void moveToTop(ImageView child) {
        // Only a child already here moves; at the end of the list it draws last and is hit first.
        if (children.remove(child)) {
            children.add(child);
        }
    }

    public void centerChildren() {
        setLayout(Layout.CENTERED);
    }

    public void layoutChildren() {
        onLayout();
    }

    public void relayout() {
        onLayout();
    }

    public void layout() {
        onLayout();
    }

    // ---- layout

    /** Sets the layout; the sizing layouts (FILL, FIXED) size the panel instead, and DOCK_BOTTOM is a column at the bottom. */
    public void setLayout(Layout layout) {
        // A size-kind layout never becomes the panel's layout: FILL makes the panel fill its
        // parent, DOCK_BOTTOM aligns it to the bottom with a column inside, and any other of that
        // kind changes nothing.
        if (layout.kind != Layout.SIZE_KIND) {
            this.layout = layout;
        } else if (layout == Layout.FILL) {
            fillParent();
        } else if (layout == Layout.DOCK_BOTTOM) {
            setVAlign(engine.graphics.VAlign.Bottom);
            this.layout = Layout.VERTICAL;
        }
    }

    public void setLayoutMode(Layout layout) {
        setLayout(layout);
    }

    public void setLayoutType(Layout layout) {
        setLayout(layout);
    }

    public void setStyle(Layout layout) {
        setLayout(layout);
    }

    public void setDirection(Layout layout) {
        setLayout(layout);
    }

    public void setFlow(Layout layout) {
        setLayout(layout);
    }

    public void setStackLayout(Layout layout) {
        setLayout(layout);
    }

    public void setHorizontal() {
        setLayout(Layout.HORIZONTAL);
    }

    /** A vertical band: the panel fills its parent's width and scrolls up and down; its children keep their layout. */
    public void setVertical() {
        fillWidth();
        setScrollable(true);
    }

    public void useAnchorLayout() {
        setLayout(Layout.ANCHOR);
    }

    public void useColumnLayout() {
        setLayout(Layout.VERTICAL);
    }

    public void useFlowLayout() {
        setLayout(Layout.FLOW);
    }

    public void setArrangement(Arrangement arrangement) {
        // Sets layout and place together, overriding any earlier setLayout.
        layout = arrangement.layout;
        place = arrangement.place;
    }

    public void setArrange(Arrangement arrangement) {
        setArrangement(arrangement);
    }

    public void setPlacement(Arrangement arrangement) {
        setArrangement(arrangement);
    }

    /** Stacks the children in a column (unless laid out otherwise), centred or from the top. */
    public void setGravity(Gravity gravity) {
        // Only a free layout turns into a column; a row or a flow keeps its kind and takes just
        // the new placement.
        if (layout.kind == Layout.FREE) {
            layout = Layout.VERTICAL;
        }
        place = gravity.place;
    }

    /** Stacks the children in a column (unless laid out otherwise), gathered at the top or the bottom. */
    public void setStack(Stack stack) {
        if (layout.kind == Layout.FREE) {
            layout = Layout.VERTICAL;
        }
        place = stack.place;
    }

    /** Children gather at the bottom (the end of the layout). */
    public void stackFromBottom() {
        setStack(Stack.BOTTOM);
    }

    /**
     * Fills the parent's width and lays the children in a row, or fills its height and lays them in
     * a column; EXPAND fills both, with the row at the far end.
     */
    public void setFit(Fit fit) {
        if (fit.width) {
            fillWidth();
        }
        if (fit.height) {
            fillHeight();
        }
        // Example: WIDTH fills the width and gives a row, HEIGHT fills the height and gives a
        // column, and any other fit gets the trailing arrangement.
        setArrangement(fit == Fit.WIDTH ? Arrangement.ROW : fit == Fit.HEIGHT ? Arrangement.COLUMN : Arrangement.TRAILING);
    }

    public void setContentAlign(HAlign align) {
        contentAlign = align;
    }

    public void enableClipping() {
        clip = true;
    }

    /** A drag scrolls the children when they reach past the bottom. */
    public void setScrollable() {
        setScrollable(true);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /** How far the children reach below the top of the panel. */
    protected int extent() {
        return contentHeight() + paddingTop + paddingBottom;
    }

    public void scrollTo(int x, int y) {
        // Only y is kept, clamped between 0 and how far the content reaches past the panel: with
        // extent 500 and height 300, 450 gives 200 and -20 gives 0; x is not used.
        scrollY = Math.max(0, Math.min(y, extent() - getHeight()));
    }

    public int getScrollY() {
        return scrollY;
    }

    @Override
    public boolean drag(int dx, int dy) {
        // A panel that does not scroll, or whose content fits, leaves the drag to ImageView.
        if (!scrollable || extent() <= getHeight()) {
            return super.drag(dx, dy);
        }
        // A downward drag (dy positive) lowers scrollY and brings the top of the content back;
        // layout runs at once so the children move with it.
        scrollTo(0, scrollY - dy);
        onLayout();
        return true;
    }

    /** A scrolling panel that wraps its content takes no more than the room it is offered, and scrolls the rest. */
    @Override
    public int measureHeight(int parentHeight) {
        int h = super.measureHeight(parentHeight);
        // Example: content 800 tall, 500 offered and margins of 20 give 480, and the rest scrolls;
        // this applies only when scrollable, wrapping its height and offered a positive height.
        return scrollable && parentHeight > 0 && getSizeFlags().wrapHeight ? Math.min(h, parentHeight - marginsHeight()) : h;
    }

    @Override
    protected int contentWidth() {
        int w = 0;
        // a panel sized by its content measures its children in the room it is offered, another in its own size
        int inner = isContentSizedWidth() ? 0 : getContentBounds().width();
        // children aligned to a side in one row (one vertical alignment) stand side by side
        java.util.Map<engine.graphics.VAlign, Integer> sides = new java.util.HashMap<>();
        for (ImageView child : visibleChildren()) {
            // Margins are added to every child's width; flow children in percent are measured with
            // their gaps.
            int cw = childWidth(child, inner, layout.kind == Layout.FLOW_KIND) + child.marginsWidth();
            // Rows (horizontal, flow and centred) add widths with spacing between, as if all stood
            // in one row; other kinds take the widest child, a free child with no horizontal
            // alignment counting its x as well.
            if (layout.kind == Layout.HORIZONTAL_KIND || layout.kind == Layout.FLOW_KIND || layout.kind == Layout.CENTER_KIND) {
                w += cw + (w > 0 ? spacing : 0);
            } else {
                w = Math.max(w, cw + (layout.kind == Layout.FREE && child.getHAlign() == null ? child.getX() : 0));
            }
            if (layout.kind == Layout.FREE && (child.getHAlign() == HAlign.Left || child.getHAlign() == HAlign.Right)) {
                // Widths add up per vertical alignment, with no spacing: a 40-wide left child and
                // a 60-wide right child, both aligned to the top, need 100.
                sides.merge(child.getVAlign(), cw, Integer::sum);
            }
        }
        for (int side : sides.values()) {
            w = Math.max(w, side);
        }
        return Math.max(w, super.contentWidth());
    }

    @Override
    protected int contentHeight() {
        // As in contentWidth: 0 for a panel sized by its content, its inner height otherwise.
        int inner = isContentSizedHeight() ? 0 : getContentBounds().height();
        if (layout.kind == Layout.FLOW_KIND) {
            // the rows as they wrap at the width the panel has, or else the room it is offered
            int width = bounds.width() > 0 ? getContentBounds().width() : roomWidth;
            // Flow height comes from running the flow placement in measure-only mode.
            return Math.max(layoutFlow(visibleChildren(), new Rect(0, 0, width, inner), false), super.contentHeight());
        }
        int h = 0;
        for (ImageView child : visibleChildren()) {
            int ch = childHeight(child, inner) + child.marginsHeight();
            // A column adds heights with spacing between; every other kind takes the tallest
            // child, a free child with no vertical alignment counting its y.
            if (layout.kind == Layout.VERTICAL_KIND) {
                h += ch + (h > 0 ? spacing : 0);
            } else {
                h = Math.max(h, ch + (layout.kind == Layout.FREE && child.getVAlign() == null ? child.getY() : 0));
            }
        }
        return Math.max(h, super.contentHeight());
    }

    /**
     * A child's width in this panel, whose inner width is the given one. A child in percent or
     * sized by its content is measured in the room this panel was offered when its content sizes
     * it; a child that fills it is then as wide as its own content.
     */
    private int childWidth(ImageView child, int inner, boolean flow) {
        int basis = basisWidth(inner);
        if (!child.fillsWidth()) {
            // Example: in a flow with basis 300 and spacing 10, a 50 percent child is measured in
            // 300 - (100 / 50 - 1) * 10 = 290, so two fit a row with one gap; the division is by
            // integers, so 30 percent counts two gaps.
            int percent = child.getWidthPercent();
            // in a flow, a percent counts the gaps between as many of its kind as a row holds
            return child.measureWidth(flow && percent > 0 ? basis - (100 / percent - 1) * spacing : basis);
        }
        return isContentSizedWidth() ? child.measureWidthIn(basis) : child.measureWidth(inner);
    }

    private int childHeight(ImageView child, int inner) {
        int basis = basisHeight(inner);
        if (!child.fillsHeight()) {
            return child.measureHeight(basis);
        }
        return isContentSizedHeight() ? child.measureHeightIn(basis) : child.measureHeight(inner);
    }

    private List<ImageView> visibleChildren() {
        // A fresh list each call: hidden children take no room and get no place, and callers may
        // remove from it.
        List<ImageView> shown = new ArrayList<>();
        for (ImageView child : children) {
            if (child.isVisible()) {
                shown.add(child);
            }
        }
        return shown;
    }

    @Override
    protected void onLayout() {
        if (underlay != null) {
            // The underlay takes the full bounds, not the content bounds the children are placed
            // in.
            underlay.layout(bounds.left, bounds.top, bounds.width(), bounds.height());
        }
        if (scrollY > 0) {
            // a scroll taken before the panel had this height (a list grows with its rows) stops where they end
            scrollTo(scrollX, scrollY);
        }
        Rect inner = getContentBounds();
        // Scrolling moves the whole content area up by scrollY, so children above the top are
        // placed there and cut off by drawChildren.
        inner.offset(-scrollX, -scrollY);
        List<ImageView> shown = visibleChildren();
        switch (layout.kind) {
            case Layout.VERTICAL_KIND:
                layoutLine(shown, inner, true);
                break;
            case Layout.HORIZONTAL_KIND:
                layoutLine(shown, inner, false);
                break;
            case Layout.FLOW_KIND:
                layoutFlow(shown, inner, true);
                break;
            case Layout.CENTER_KIND:
                // a row centred both ways
                layoutLine(shown, inner, false);
                break;
            // Every other kind goes to placeFree, which also handles DOCK.
            default:
                placeFree(shown, inner);
        }
    }

    /**
     * By position or alignment; children aligned to the same side stand beside each other rather
     * than over each other where their rows meet.
     */
    private void placeFree(List<ImageView> shown, Rect inner) {
        if (layout == Layout.DOCK) {
            // children docked to the top or bottom take their rows; the others are measured and placed in what is left
            inner = new Rect(inner);
            // inner is copied first, so shrinking it leaves the caller's rectangle alone. In list
            // order, each top child pushes the top edge down past itself and its bottom margin,
            // each bottom child pulls the bottom edge up, and docked children are then dropped
            // from shown.
            for (java.util.Iterator<ImageView> it = shown.iterator(); it.hasNext(); ) {
                ImageView child = it.next();
                engine.graphics.VAlign edge = child.getVAlign();
                if (edge == engine.graphics.VAlign.Top || edge == engine.graphics.VAlign.Bottom) {
                    child.place(inner, childWidth(child, inner.width(), false), childHeight(child, inner.height()));
                    if (edge == engine.graphics.VAlign.Top) {
                        inner.top = child.getBounds().bottom + child.getMarginBottom();
                    } else {
                        inner.bottom = child.getBounds().top - child.getMarginTop();
                    }
                    it.remove();
                }
            }
        }
        // Left- and right-aligned children are kept in stacks that push later ones sideways; tops
        // lets children with no alignment be pushed below.
        List<ImageView> lefts = new ArrayList<>(), rights = new ArrayList<>(), tops = new ArrayList<>();
        for (ImageView child : shown) {
            HAlign side = child.getHAlign();
            List<ImageView> stack = side == HAlign.Left ? lefts : side == HAlign.Right ? rights : null;
            // Each child is placed first in a fresh copy of the whole area, then placed again in a
            // smaller area when it overlaps one placed before it.
            Rect area = new Rect(inner);
            child.place(area, childWidth(child, area.width(), false), childHeight(child, area.height()));
            if (stack == null) {
                // one with no alignment or position stands below what is aligned to the top before it and would be under it
                boolean free = side == null && child.getVAlign() == null && child.getX() == 0 && child.getY() == 0;
                // Only tops earlier in the list count, and each overlap moves the top edge down
                // again.
                for (ImageView before : tops) {
                    if (free && Rect.intersects(before.getBounds(), child.getBounds())) {
                        area.top = before.getBounds().bottom + before.getMarginBottom();
                        child.place(area, childWidth(child, area.width(), false), childHeight(child, area.height()));
                    }
                }
                continue;
            }
            // Only side-aligned children that are also aligned to the top are recorded as tops,
            // because the unaligned ones left through the continue above.
            if (child.getVAlign() == engine.graphics.VAlign.Top) {
                tops.add(child);
            }
            for (ImageView before : stack) {
                Rect b = before.getBounds();
                Rect c = child.getBounds();
                // True only when the rectangles share area; touching edges do not count. Example:
                // a second left, top-aligned child that meets the first starts at the first's
                // right edge plus its right margin.
                if (c.top < b.bottom && b.top < c.bottom && c.left < b.right && b.left < c.right) {
                    if (side == HAlign.Left) {
                        area.left = b.right + before.getMarginRight();
                    } else {
                        area.right = b.left - before.getMarginLeft();
                    }
                    child.place(area, childWidth(child, area.width(), false), childHeight(child, area.height()));
                }
            }
            stack.add(child);
        }
    }

    /**
     * A column (or a row): children one after another, the fill ones sharing what is left. A child
     * sized by its content is offered what the children before it left; one that fills and is
     * aligned along the line keeps its own size.
     */
    private void layoutLine(List<ImageView> shown, Rect inner, boolean vertical) {
        if (layout.reversed) {
            // a reversed line runs from its end: the first child stands last
            shown = new ArrayList<>(shown);
            java.util.Collections.reverse(shown);
        }
        // span is the length along the line; room, from basisWidth or basisHeight, is what a child
        // may be measured in.
        int span = vertical ? inner.height() : inner.width();
        int room = vertical ? basisHeight(span) : basisWidth(span);
        int used = 0, fills = 0;
        int[] sizes = new int[shown.size()];
        for (int i = 0; i < sizes.length; i++) {
            ImageView child = shown.get(i);
            boolean filling = vertical ? child.fillsHeight() : child.fillsWidth();
            // A child fills only if it fills along the line and has no alignment on that axis; a
            // filling but aligned child is measured in room instead.
            boolean fill = filling && (vertical ? child.getVAlign() : child.getHAlign()) == null;
            boolean wraps = vertical ? child.getSizeFlags().wrapHeight : child.getSizeFlags().wrapWidth;
            // what the children before it left, for one sized by its content (a list scrolls instead)
            int left = wraps && !scrollable ? Math.max(0, room - used - (i > 0 ? spacing : 0)) : room;
            if (vertical) {
                childWidth(child, inner.width(), false);
                // -1 marks a filling child, whose size will be its share of what is left.
                sizes[i] = fill ? -1 : filling ? child.measureHeightIn(room) : child.measureHeight(left);
            } else {
                sizes[i] = fill ? -1 : filling ? child.measureWidthIn(room) : child.measureWidth(left);
            }
            // used gathers margins, spacing and fixed sizes; fill children add only their margins
            // and spacing.
            used += (vertical ? child.marginsHeight() : child.marginsWidth()) + (i > 0 ? spacing : 0) + (fill ? 0 : sizes[i]);
            if (fill) {
                fills++;
            }
        }
        // Example: span 400, used 100 and two fill children give each (400 - 100) / 2 = 150; when
        // the fixed children alone overflow, the share is 0.
        int share = fills > 0 ? Math.max(0, (span - used) / fills) : 0;
        // Spare room exists only when no child fills, since fill children take it all.
        int free = fills > 0 ? 0 : Math.max(0, span - used);
        int gap = spacing;
        int pos;
        // EVEN spreads the spare room into the gaps: 3 children, 60 spare and spacing 10 give gaps
        // of 40; a single child falls through to the rules below.
        if (place == Arrangement.EVEN_PLACE && sizes.length > 1) {
            gap += free / (sizes.length - 1);
            pos = 0;
        } else if (layout.centered || place == Arrangement.CENTER_PLACE) {
            pos = free / 2;
        } else if (layout.reversed || place == Arrangement.TRAILING_PLACE) {
            // Reversed or trailing lines put all spare room before the first child.
            pos = free;
        } else {
            pos = 0;
        }
        for (int i = 0; i < sizes.length; i++) {
            ImageView child = shown.get(i);
            int size = sizes[i] < 0 ? share : sizes[i];
            if (vertical) {
                int w = childWidth(child, inner.width(), false);
                // The child's own alignment wins, then the panel's contentAlign; with neither, the
                // child stands at its left margin plus its x.
                HAlign align = child.getHAlign() != null ? child.getHAlign() : contentAlign;
                int left = align != null
                        ? align.place(inner.left + child.getMarginLeft(), inner.width() - child.marginsWidth(), w)
                        : inner.left + child.getMarginLeft() + child.getX();
                pos += child.getMarginTop();
                // y moves only this child: pos does not include it, so the children after are not
                // shifted.
                child.layout(left, inner.top + pos + child.getY(), w, size);
                pos += size + child.getMarginBottom() + gap;
            } else {
                int h = childHeight(child, inner.height());
                // In a centred row, children with no vertical alignment of their own are centred
                // across the row.
                engine.graphics.VAlign v = child.getVAlign() != null ? child.getVAlign()
                        : layout.kind == Layout.CENTER_KIND ? engine.graphics.VAlign.Center : null;
                int top = v != null
                        ? v.place(inner.top + child.getMarginTop(), inner.height() - child.marginsHeight(), h)
                        : inner.top + child.getMarginTop() + child.getY();
                pos += child.getMarginLeft();
                child.layout(inner.left + pos + child.getX(), top, size, h);
                pos += size + child.getMarginRight() + gap;
            }
        }
    }

    /** Rows from the top left that wrap at the area's width (placed, or only measured); returns how tall they are. */
    private int layoutFlow(List<ImageView> shown, Rect inner, boolean place) {
        int left = 0, top = 0, rowHeight = 0;
        // rowGap separates rows when it is 0 or more, spacing otherwise; spacing always separates
        // children within a row.
        int gapY = rowGap >= 0 ? rowGap : spacing;
        for (ImageView child : shown) {
            int w = childWidth(child, inner.width(), true);
            int h = childHeight(child, inner.height());
            int outerW = w + child.marginsWidth();
            // A child that does not fit starts a new row unless it is the first in its row, so an
            // over-wide child still gets a row of its own. Example: width 200, spacing 10,
            // children 120 and 90 wide: after the first, left is 130, and 130 + 90 > 200 starts a
            // second row.
            if (left > 0 && left + outerW > inner.width()) {
                left = 0;
                top += rowHeight + gapY;
                rowHeight = 0;
            }
            if (place) {
                child.layout(inner.left + left + child.getMarginLeft(), inner.top + top + child.getMarginTop(), w, h);
            }
            // Spacing is added after every child, the last in a row too, but only matters when the
            // next child is tested against the width.
            left += outerW + spacing;
            rowHeight = Math.max(rowHeight, h + child.marginsHeight());
        }
        // The height of all rows with gaps between and none after; 0 when there are no children.
        return top + rowHeight;
    }

    // ---- input, events, drawing

    @Override
    public ImageView hit(int px, int py) {
        // children that reach outside a panel that does not clip show there, and take touches there
        if (!isVisible() || clips() && !bounds.contains(px, py)) {
            return null;
        }
        // From last to first, so the child drawn on top gets the touch.
        for (int i = children.size() - 1; i >= 0; i--) {
            ImageView found = children.get(i).hit(px, py);
            if (found != null) {
                return found;
            }
        }
        // Once no child takes the point, a point outside the bounds misses the panel itself.
        if (!bounds.contains(px, py)) {
            return null;
        }
        ImageView self = super.hit(px, py);
        // a drag that starts on an empty part of a scrolling panel still scrolls it
        return self == null && scrollable ? this : self;
    }

    /** This child, or a widget inside it, was tapped: the lists this panel stands in select their rows (ScrollList). */
    public void rowTapped(ImageView child) {
        // Each panel passes itself up, so every enclosing panel learns which of its own children
        // held the tapped widget.
        if (getParent() != null) {
            getParent().rowTapped(this);
        }
    }

    @Override
    public void dispatch(GlobalEvent key, ActionContext context) {
        // The panel handles the event before its children; walking a copy lets a child's handling
        // add or remove siblings without breaking the loop.
        super.dispatch(key, context);
        for (ImageView child : new ArrayList<>(children)) {
            child.dispatch(key, context);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The underlay is drawn before everything else, so it lies under what ImageView and the
        // children draw.
        if (underlay != null) {
            underlay.paint(canvas);
        }
        super.onDraw(canvas);
    }

    /** Children are cut to the panel's bounds when it clips or scrolls. */
    private boolean clips() {
        return clip || scrollable;
    }

    @Override
    protected void drawChildren(Canvas canvas) {
        boolean clip = clips();
        // save and restore bracket the clip, so it cuts only the children and not what is drawn
        // after this panel.
        if (clip) {
            canvas.save();
            canvas.clipRect(bounds);
        }
        // A copy, so drawing a child that changes this list does not break the loop.
        for (ImageView child : new ArrayList<>(children)) {
            child.paint(canvas);
        }
        if (clip) {
            canvas.restore();
        }
    }
}
