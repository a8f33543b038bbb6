/*
 * Holds the state every widget shares and runs its measure, place, input and draw steps. A parent
 * first calls measureWidth and measureHeight (or the In variants), which turn each side's mode
 * into a size and leave roomWidth, roomHeight and the content-sized flags behind for basisWidth to
 * hand to children. place or layout then fixes bounds and calls onLayout. Input runs hit, then
 * touchDown, drag and touchUp, and tap runs the row, select, change and click steps in that order.
 * paint runs draw, which layers the drawables around onDraw and drawChildren, the hooks subclasses
 * override; most setters are aliases that forward to one real setter.
 */
package engine.widget.image;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.event.type.GlobalEvent;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Panel;
import engine.widget.layout.SizeFlags;
import gui.widget.layout.SizeMode;

/**
 * The base of every widget: a box with a background, a content drawable and a foreground, sized
 * in pixels, in percent of its parent, to fill its parent or to wrap its content; placed at a
 * position or by alignment inside its parent, with margins and padding; visible or hidden,
 * enabled or not; with a tap and a select Action and listeners keyed by event code.
 */
public class ImageView {

    /** How a side's size is found. */
    protected static final byte WRAP = 0, FIXED = 1, PERCENT = 2, FILL = 3;

    /**
     * Changed only through setParent, by the Panel that holds this widget. When it is null,
     * requestLayout and bringToFront do nothing, select touches no sibling, tap skips rowTapped,
     * and drag returns false.
     */
    Panel parent;
    /** Screen bounds, set by the last layout. */
    protected final Rect bounds = new Rect();
    /**
     * Each side's mode is one of the four constants above. Both start as WRAP, so a new widget is
     * as big as its larger drawable plus padding.
     */
    byte widthMode = WRAP, heightMode = WRAP;
    /**
     * Measure reads these as pixels in FIXED mode and as a percent of the parent's inner size in
     * PERCENT mode; WRAP and FILL ignore them. Switching mode never clears the number.
     */
    int widthValue, heightValue;
    /**
     * Floors applied after every other rule in measureWidth and measureHeight, so they win even
     * over a smaller FIXED or PERCENT size.
     */
    protected int minWidth, minHeight;
    /**
     * place reads x and y as the position inside the parent area, or, for an aligned side, as the
     * distance from the aligned edge. offsetX and offsetY are added last in every case.
     */
    int x, y, offsetX, offsetY;
    /** The inner room the last measure offered this widget's content, and whether its content sized it. */
    protected int roomWidth, roomHeight;
    /**
     * Set by each measure to true when the side had no size of its own: WRAP, or FILL measured in
     * a parent of 0. basisWidth and basisHeight read these flags.
     */
    private boolean contentSizedWidth, contentSizedHeight;
    /**
     * Null places the widget x pixels past the area's left edge plus marginLeft, and the same for
     * vAlign with y and the top edge.
     */
    HAlign hAlign;
    VAlign vAlign;
    protected int marginLeft, marginTop, marginRight, marginBottom;
    protected int paddingLeft, paddingTop, paddingRight, paddingBottom;
    /**
     * The gap between children, for container subclasses. setGap(int, int) also sets rowGap;
     * setSpacing and setGap(int) leave rowGap alone.
     */
    protected int spacing;
    /** The gap between rows of a flow or grid, or -1 to use the spacing. */
    protected int rowGap = -1;
    /**
     * draw paints these in the order background, frame, then content through onDraw. Only content
     * and background count toward contentWidth and contentHeight.
     */
    protected Drawable background, content, frame;
    /**
     * Drawn after the children, so it covers them. The field is public, so it can be swapped
     * without setForeground.
     */
    public Drawable foreground;
    /**
     * Above 0, draw clips everything it paints, foreground and children included, to a rounded
     * rectangle of the bounds.
     */
    private int radius;
    /**
     * visible gates both paint and hit. enabled is checked only in hit, where clickWhenDisabled
     * can override it. touchable makes takesInput true even when no action is set.
     */
    private boolean visible = true, enabled = true, touchable, active = true;
    /**
     * checkable ties select to the checkable siblings. pressed is kept up to date by touchDown and
     * touchUp. enableDrag sets draggable together with touchable.
     */
    private boolean selected, checkable, highlighted, pressed, draggable;
    /**
     * A non-null value in any one of these makes takesInput true.
     */
    private Action onClick, onPress, onRelease, onHover, onSelect;
    private Object userObject;
    /**
     * Created on the first keyed addListener. Each key keeps its Actions in the order they were
     * added, with no duplicates.
     */
    private Map<GlobalEvent, List<Action>> listeners;
    /**
     * Created on the first setHandler. Each event type holds one Action, and a later one replaces
     * the earlier.
     */
    private Map<Short, Action> handlers;

    public ImageView() {
    }

    /**
     * Either drawable may be null. A null one adds nothing to contentWidth or contentHeight and is
     * not drawn.
     */
    public ImageView(Drawable background, Drawable content) {
        this.background = background;
        this.content = content;
    }

    // ---- size

    public void setSize(int width, int height) {
        // Both sides switch to FIXED. The sizes given include padding but not margins, since
        // measure subtracts padding from them to get the room and treats margins separately.
        setWidth(width);
        setHeight(height);
    }

    public void setFixedSize(int width, int height) {
        setSize(width, height);
    }

    public void setWidth(int width) {
        widthMode = FIXED;
        widthValue = width;
    }

    public void setFixedWidth(int width) {
        setWidth(width);
    }

    public void setHeight(int height) {
        heightMode = FIXED;
        heightValue = height;
    }

    public void setFixedHeight(int height) {
        setHeight(height);
    }

    public void setMinSize(int width, int height) {
        minWidth = width;
        minHeight = height;
    }

    public void setMinHeight(int height) {
        minHeight = height;
    }

    /**
     * Percents are taken of the parent's full inner size as passed to measure, before this
     * widget's margins come off. For example, 50 of 300 gives 150 whatever the margins are.
     */
    public void setSizePercent(int width, int height) {
        setWidthPercent(width);
        setHeightPercent(height);
    }

    public void setPercentSize(int width, int height) {
        setSizePercent(width, height);
    }

    public void setRelativeSize(int width, int height) {
        setSizePercent(width, height);
    }

    public void setWidthPercent(int percent) {
        widthMode = PERCENT;
        widthValue = percent;
    }

    public void setPercentWidth(int percent) {
        setWidthPercent(percent);
    }

    public void setRelativeWidth(int percent) {
        setWidthPercent(percent);
    }

    public void setHeightPercent(int percent) {
        heightMode = PERCENT;
        heightValue = percent;
    }

    public void setPercentHeight(int percent) {
        setHeightPercent(percent);
    }

    /**
     * Sets both sides to one size mode: percent and fill as named; fixed keeps the sizes set, so
     * only a side that wraps its content is held at the size set (a side that fills stays so).
     */
    public void setSizeMode(SizeMode mode) {
        // A side already in FILL or PERCENT keeps its mode. Only a WRAP side turns FIXED, and it
        // then uses whatever number widthValue or heightValue holds. For example, width FILL and
        // height WRAP give width FILL and height FIXED.
        if (mode.mode == FIXED) {
            widthMode = widthMode == WRAP ? FIXED : widthMode;
            heightMode = heightMode == WRAP ? FIXED : heightMode;
        } else {
            widthMode = mode.mode;
            heightMode = mode.mode;
        }
    }

    public void setMode(SizeMode mode) {
        setSizeMode(mode);
    }

    public SizeFlags getSizeFlags() {
        // True only for a side in WRAP mode; FILL, PERCENT and FIXED sides all report false.
        return new SizeFlags(widthMode == WRAP, heightMode == WRAP);
    }

    public void fillWidth() {
        widthMode = FILL;
    }

    public void expandWidth() {
        fillWidth();
    }

    public void fillHeight() {
        heightMode = FILL;
    }

    public void expandHeight() {
        fillHeight();
    }

    /** Fills the parent, except a side whose size was set in pixels (TeamSlotRow's toolbar: 100 wide, as tall as its row). */
    public void fillParent() {
        // Both PERCENT and WRAP sides become FILL; only a FIXED side stays as it is.
        widthMode = widthMode == FIXED ? FIXED : FILL;
        heightMode = heightMode == FIXED ? FIXED : FILL;
    }

    public void expand() {
        fillParent();
    }

    /** Both sides fill the parent, a size set in pixels or not (ClassSelectScreen's name field takes the row's room). */
    public void stretch() {
        // Unlike fillParent, this also overrides FIXED. widthValue and heightValue are left as
        // they were.
        fillWidth();
        fillHeight();
    }

    public void fillRemaining() {
        fillParent();
    }

    public void wrapContent() {
        // Unlike pack, this also turns a FIXED side back to wrapping.
        wrapWidth();
        wrapHeight();
    }

    public void wrapSize() {
        wrapContent();
    }

    public void fitContent() {
        wrapContent();
    }

    public void fitToContent() {
        wrapContent();
    }

    public void fitSize() {
        wrapContent();
    }

    public void autoSize() {
        wrapContent();
    }

    public void setAutoSize() {
        wrapContent();
    }

    /** Sizes the widget to its content, except a side whose size was set in pixels. */
    public void pack() {
        // A FILL or PERCENT side goes back to WRAP.
        widthMode = widthMode == FIXED ? FIXED : WRAP;
        heightMode = heightMode == FIXED ? FIXED : WRAP;
    }

    /** The image is fitted to the widget (drawables draw into its bounds), so the size set stays. */
    public void fitImage() {
    }

    public void wrapWidth() {
        widthMode = WRAP;
    }

    public void autoWidth() {
        wrapWidth();
    }

    public void fitWidth() {
        wrapWidth();
    }

    public void wrapHeight() {
        heightMode = WRAP;
    }

    public void autoHeight() {
        wrapHeight();
    }

    public void fitHeight() {
        wrapHeight();
    }

    public void requestLayout() {
        // Only passes the request up the chain of parents. A detached widget is laid out only when
        // someone calls layout or place on it directly.
        if (parent != null) {
            parent.requestLayout();
        }
    }

    /**
     * The width this widget takes inside a parent whose inner width is the given one. A widget
     * sized by its content measures what it holds in the room the parent offers (a child in
     * percent takes its share of it), kept until the next measure.
     */
    public int measureWidth(int parentWidth) {
        // The parent's inner size less this widget's margins, floored at 0 so that margins wider
        // than the parent give 0 rather than a negative room.
        int room = Math.max(0, parentWidth - marginLeft - marginRight);
        int w;
        switch (widthMode) {
            // FIXED and PERCENT give a size that already includes padding. A value of -1 marks a
            // side still to be found from the content.
            case FIXED:
                w = widthValue;
                break;
            case PERCENT:
                // Integer division rounds down: 33 percent of 100 gives 33, and 33 percent of 10
                // gives 3.
                w = parentWidth * widthValue / 100;
                break;
            case FILL:
                // measured for a parent that wraps its content (0): as wide as its own content
                w = parentWidth > 0 ? room : -1;
                break;
            default:
                w = -1;
        }
        // Worked example with a parent of 300, margins of 10 on each side and padding of 5 on each
        // side. WRAP gives room 280, roomWidth 270 and a width of contentWidth plus 10. FILL gives
        // 280 with roomWidth 270. PERCENT 50 gives 150 with roomWidth 140.
        contentSizedWidth = w < 0;
        // The room children get through basisWidth: the widget's own size less padding when the
        // size is known, and otherwise the parent's room less padding, floored at 0.
        roomWidth = Math.max(0, (w >= 0 ? w : room) - paddingLeft - paddingRight);
        if (w < 0) {
            // Padding is added back, so the width returned is the outer box without margins, the
            // same basis as a FIXED size.
            w = contentWidth() + paddingLeft + paddingRight;
        }
        // The floor comes last for every mode, so a minWidth of 40 turns a measured 30 into 40.
        return Math.max(w, minWidth);
    }

    /** The height this widget takes inside a parent whose inner height is the given one, as measureWidth. */
    public int measureHeight(int parentHeight) {
        // Same steps as measureWidth, with top and bottom in place of left and right. A change to
        // one of the two methods needs the same change in the other.
        int room = Math.max(0, parentHeight - marginTop - marginBottom);
        int h;
        switch (heightMode) {
            case FIXED:
                h = heightValue;
                break;
            case PERCENT:
                h = parentHeight * heightValue / 100;
                break;
            case FILL:
                h = parentHeight > 0 ? room : -1;
                break;
            default:
                h = -1;
        }
        contentSizedHeight = h < 0;
        roomHeight = Math.max(0, (h >= 0 ? h : room) - paddingTop - paddingBottom);
        if (h < 0) {
            h = contentHeight() + paddingTop + paddingBottom;
        }
        return Math.max(h, minHeight);
    }

    /** The width this widget takes in a parent sized by its content, whose room is the given one: one that fills it is as wide as its content. */
    public int measureWidthIn(int parentRoom) {
        // The mode is swapped only for this one call and restored afterwards, so the widget still
        // fills when its parent is later laid out at a known width. contentSizedWidth and
        // roomWidth keep the values from this wrapped measure.
        byte mode = widthMode;
        widthMode = mode == FILL ? WRAP : mode;
        int w = measureWidth(parentRoom);
        widthMode = mode;
        return w;
    }

    public int measureHeightIn(int parentRoom) {
        // As measureWidthIn, for the height: FILL is measured as WRAP and then restored.
        byte mode = heightMode;
        heightMode = mode == FILL ? WRAP : mode;
        int h = measureHeight(parentRoom);
        heightMode = mode;
        return h;
    }

    /** What the children of this widget are measured in: the room it was offered when its content sized it. */
    protected int basisWidth(int inner) {
        // For example, a wrapping widget offered 280 with padding of 5 on each side has roomWidth
        // 270, so its children are measured in 270 rather than in an inner width that depends on
        // them. A widget with its own size, or a room of 0, gives back inner.
        return contentSizedWidth && roomWidth > 0 ? roomWidth : inner;
    }

    protected int basisHeight(int inner) {
        return contentSizedHeight && roomHeight > 0 ? roomHeight : inner;
    }

    /** Whether the last measure sized this widget's width by its content. */
    protected boolean isContentSizedWidth() {
        return contentSizedWidth;
    }

    protected boolean isContentSizedHeight() {
        return contentSizedHeight;
    }

    /** The percent of its parent's width this widget takes, or 0 when sized otherwise. */
    public int getWidthPercent() {
        // FILL, FIXED and WRAP widgets all report 0, so a caller cannot tell them apart here.
        return widthMode == PERCENT ? widthValue : 0;
    }

    /** The width of what this widget shows, without padding, when it wraps its content. */
    protected int contentWidth() {
        // Takes the larger of the two drawable widths, not their sum. Content 20 wide on a
        // background 32 wide gives 32, and with neither drawable it gives 0, so a bare wrapping
        // widget is just its padding or minWidth.
        return Math.max(content != null ? content.getWidth() : 0, background != null ? background.getWidth() : 0);
    }

    /** The height of what this widget shows, without padding, when it wraps its content. */
    protected int contentHeight() {
        return Math.max(content != null ? content.getHeight() : 0, background != null ? background.getHeight() : 0);
    }

    public boolean fillsWidth() {
        return widthMode == FILL;
    }

    public boolean fillsHeight() {
        return heightMode == FILL;
    }

    /** Places this widget at the given screen rectangle, then lays out what it holds. */
    public void layout(int left, int top, int width, int height) {
        // Bounds are set before onLayout, so a subclass places its children inside the new
        // rectangle. The width and height are used as given, with no minimum or mode applied here.
        bounds.set(left, top, left + width, top + height);
        onLayout();
    }

    /** Lays out what this widget holds inside its bounds. */
    protected void onLayout() {
    }

    /** Places this widget inside the given parent area, by its position or its alignment. */
    public void place(Rect area) {
        // Measures against this area's own size, so a PERCENT or FILL widget is sized from this
        // area alone.
        place(area, measureWidth(area.width()), measureHeight(area.height()));
    }

    /**
     * Places this widget, measured at the given size, inside the area by its position or its
     * alignment; an aligned widget's position is measured inward from the edge (or the centre) that
     * its alignment names.
     */
    public void place(Rect area, int w, int h) {
        // The aligner gets the area's start inside marginLeft, the width less both margins, and
        // the widget's width. For Right alignment x is subtracted, so a positive x moves the
        // widget left, away from the right edge; for any other alignment x is added.
        int left = hAlign != null
                ? hAlign.place(area.left + marginLeft, area.width() - marginLeft - marginRight, w) + (hAlign == HAlign.Right ? -x : x)
                : area.left + x + marginLeft;
        // Same for the height: Bottom subtracts y, so y counts upward from the bottom edge.
        int top = vAlign != null
                ? vAlign.place(area.top + marginTop, area.height() - marginTop - marginBottom, h) + (vAlign == VAlign.Bottom ? -y : y)
                : area.top + y + marginTop;
        // Offsets shift the final position only, so they change neither the measured size nor how
        // the widget is aligned.
        layout(left + offsetX, top + offsetY, w, h);
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int marginsWidth() {
        return marginLeft + marginRight;
    }

    public int marginsHeight() {
        return marginTop + marginBottom;
    }

    /** The laid-out width, or before the first layout the width the widget asks for. */
    public int getWidth() {
        // Bounds are empty before the first layout. A layout with a width of 0 also falls through
        // to measuring.
        if (bounds.width() > 0) {
            return bounds.width();
        }
        // measureWidth overwrites roomWidth and contentSizedWidth, so they are saved and put back.
        // Without this, the query would leave the room of a 0-wide measure for the next
        // basisWidth.
        int room = roomWidth;
        boolean sized = contentSizedWidth;
        // Measured in a parent of 0, so FILL counts as wrapping and PERCENT gives 0 without adding
        // padding; minWidth then applies.
        int w = measureWidth(0);
        roomWidth = room;
        contentSizedWidth = sized;
        return Math.max(0, w);
    }

    public int getHeight() {
        if (bounds.height() > 0) {
            return bounds.height();
        }
        // Saved and restored for the same reason as in getWidth.
        int room = roomHeight;
        boolean sized = contentSizedHeight;
        int h = measureHeight(0);
        roomHeight = room;
        contentSizedHeight = sized;
        return Math.max(0, h);
    }

    // ---- spacing

    public void setMargins(int left, int top, int right, int bottom) {
        // Margins lie outside the measured size: measure subtracts them from the room, and place
        // adds them to the position.
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setMargin(int left, int top, int right, int bottom) {
        setMargins(left, top, right, bottom);
    }

    public void setInsets(int left, int top, int right, int bottom) {
        setMargins(left, top, right, bottom);
    }

    public void setMargin(int all) {
        setMargins(all, all, all, all);
    }

    public void setMargin(int horizontal, int vertical) {
        setMargins(horizontal, vertical, horizontal, vertical);
    }

    public void setOuterPadding(int horizontal, int vertical) {
        setMargin(horizontal, vertical);
    }

    /**
     * Padding lies inside the measured size: it is taken off the room children get and added to a
     * wrapped content size.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }

    public void setPadding(int all) {
        setPadding(all, all, all, all);
    }

    public void setInset(int all) {
        setPadding(all);
    }

    public void setInnerPadding(int all) {
        setPadding(all);
    }

    public void setPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setInnerPadding(int horizontal, int vertical) {
        setPadding(horizontal, vertical);
    }

    public void setInset(int horizontal, int vertical) {
        setPadding(horizontal, vertical);
    }

    public void setTopPadding(int top) {
        paddingTop = top;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setGap(int gap) {
        setSpacing(gap);
    }

    public void setGap(int horizontal, int vertical) {
        // Sets rowGap directly, so a later setSpacing changes only the gap within a row.
        spacing = horizontal;
        rowGap = vertical;
    }

    // ---- position

    public void setPosition(int x, int y) {
        // Read only at the next place call; nothing is laid out again here.
        this.x = x;
        this.y = y;
    }

    public void setLocation(int x, int y) {
        setPosition(x, y);
    }

    public void setOffset(int x, int y) {
        // Kept apart from x and y, so Right or Bottom alignment never reverses an offset: a
        // positive offsetX always moves the widget right.
        offsetX = x;
        offsetY = y;
    }

    public void setOffset(int offset) {
        setOffset(offset, offset);
    }

    public Rect getBounds() {
        // Returns a copy, so changing the Rect leaves this widget's bounds alone. Every alias
        // getter below returns such a copy.
        return new Rect(bounds);
    }

    public Rect bounds() {
        return getBounds();
    }

    public Rect getScreenRect() {
        return getBounds();
    }

    public Rect getScreenBounds() {
        return getBounds();
    }

    public Rect getAbsoluteBounds() {
        return getBounds();
    }

    public Rect getDrawRect() {
        return getBounds();
    }

    public Rect getDrawBounds() {
        return getBounds();
    }

    /** The bounds less the padding. */
    public Rect getContentBounds() {
        // Bounds of (0, 0, 100, 50) with padding 5 on every side give (5, 5, 95, 45). Padding
        // wider than the bounds gives a rectangle whose left lies past its right.
        return new Rect(bounds.left + paddingLeft, bounds.top + paddingTop,
                bounds.right - paddingRight, bounds.bottom - paddingBottom);
    }

    // ---- alignment in the parent

    public void setHAlign(HAlign align) {
        // Null goes back to positioning by x. The change takes effect at the next place.
        hAlign = align;
    }

    public void setHorizontalAlign(HAlign align) {
        setHAlign(align);
    }

    public void setHGravity(HAlign align) {
        setHAlign(align);
    }

    public void setHorizontalGravity(HAlign align) {
        setHAlign(align);
    }

    public void setLayoutAlign(HAlign align) {
        setHAlign(align);
    }

    public void setAlign(HAlign align) {
        setHAlign(align);
    }

    public void setAlignment(HAlign align) {
        setHAlign(align);
    }

    public void setVAlign(VAlign align) {
        vAlign = align;
    }

    public void setVerticalAlign(VAlign align) {
        setVAlign(align);
    }

    public void setVGravity(VAlign align) {
        setVAlign(align);
    }

    public void setVerticalGravity(VAlign align) {
        setVAlign(align);
    }

    public void setLayoutVAlign(VAlign align) {
        setVAlign(align);
    }

    public void setAlign(VAlign align) {
        setVAlign(align);
    }

    public void setAlign(HAlign h, VAlign v) {
        setHAlign(h);
        setVAlign(v);
    }

    public void setAlignment(HAlign h, VAlign v) {
        setAlign(h, v);
    }

    public void setAnchor(HAlign h, VAlign v) {
        setAlign(h, v);
    }

    public HAlign getHAlign() {
        return hAlign;
    }

    public VAlign getVAlign() {
        return vAlign;
    }

    /** Placed by its position, not by the layout of its parent. */
    public void setFloating() {
        // x and y keep their values and are then read as distances from the area's top-left corner
        // plus margins.
        hAlign = null;
        vAlign = null;
    }

    // ---- drawables

    public void setBackground(Drawable drawable) {
        background = drawable;
    }

    public void setFill(Drawable drawable) {
        setBackground(drawable);
    }

    public void setBackgroundImage(Drawable drawable) {
        setBackground(drawable);
    }

    public Drawable getBackground() {
        return background;
    }

    /** Rounds the corners: what the widget draws is clipped to them. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void hideBackground() {
        // This also removes the background's size from contentWidth and contentHeight, so a
        // wrapping widget can shrink at the next measure.
        setBackground(null);
    }

    public void setFrame(Drawable drawable) {
        frame = drawable;
    }

    public void setBorder(Drawable drawable) {
        setFrame(drawable);
    }

    public void setForeground(Drawable drawable) {
        foreground = drawable;
    }

    public void setContent(Drawable drawable) {
        // The new drawable's size is used at the next measure; nothing asks for a layout here.
        content = drawable;
    }

    public void setImage(Drawable drawable) {
        setContent(drawable);
    }

    public void setIcon(Drawable drawable) {
        setContent(drawable);
    }

    public void setDrawable(Drawable drawable) {
        setContent(drawable);
    }

    public void setRenderer(Drawable drawable) {
        setContent(drawable);
    }

    public void setCaption(Drawable drawable) {
        setContent(drawable);
    }

    public void setText(Drawable drawable) {
        setContent(drawable);
    }

    public void setAnimation(Drawable drawable) {
        setContent(drawable);
    }

    public void setDecoration(Drawable drawable) {
        setContent(drawable);
    }

    public Drawable getContent() {
        return content;
    }

    public Drawable getIcon() {
        return getContent();
    }

    public Drawable getImage() {
        return getContent();
    }

    public Drawable getDrawable() {
        return getContent();
    }

    public Drawable getRenderer() {
        return getContent();
    }

    public Drawable getDecoration() {
        return getContent();
    }

    // ---- state

    public void setVisible(boolean visible) {
        // A hidden widget is skipped by paint and by hit, but measureWidth and measureHeight do
        // not check this flag.
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isShown() {
        return isVisible();
    }

    public boolean isDisplayed() {
        return isVisible();
    }

    public void hide() {
        setVisible(false);
    }

    /** Moves this widget above its siblings. */
    public void bringToFront() {
        // Does nothing without a parent; the parent's moveToTop does the reordering.
        if (parent != null) {
            parent.moveToTop(this);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void enable() {
        setEnabled(true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Selects this widget, and unselects its checkable siblings. */
    public void select() {
        // Siblings are cleared only when this widget is checkable and has a parent, and only
        // checkable siblings lose their selection. Their field is set directly, so no sibling runs
        // an Action.
        if (parent != null && checkable) {
            for (ImageView sibling : parent.getChildren()) {
                if (sibling != this && sibling.checkable) {
                    sibling.selected = false;
                }
            }
        }
        // Set in every case. The select Action is not run here; tap runs it afterwards through
        // changed.
        selected = true;
    }

    public void check() {
        select();
    }

    public void setCheckable() {
        // This also makes takesInput true and makes tap call select.
        checkable = true;
    }

    public void markSelectable() {
        setCheckable();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void enableHighlight() {
        setHighlighted(true);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** True while a finger is down on this widget. */
    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setUserObject(Object object) {
        userObject = object;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void refresh() {
    }

    public Panel getParent() {
        return parent;
    }

    /** Called by a Panel as it takes or lets go of this widget. */
    public void setParent(Panel parent) {
        this.parent = parent;
    }

    // ---- input

    /** The click action was given while the widget was disabled (a hint why): a tap runs it then too. */
    private boolean clickWhenDisabled;

    public void setOnClick(Action action) {
        onClick = action;
        // Taken from the enabled state at this moment only. A later setEnabled leaves it
        // unchanged, and setting the action again while enabled clears it.
        clickWhenDisabled = !enabled;
    }

    public void setClickAction(Action action) {
        setOnClick(action);
    }

    public void setClickListener(Action action) {
        setOnClick(action);
    }

    public void setAction(Action action) {
        setOnClick(action);
    }

    public void setListener(Action action) {
        setOnClick(action);
    }

    public void setOnClickListener(Action action) {
        setOnClick(action);
    }

    public void setOnTap(Action action) {
        setOnClick(action);
    }

    public void setOnTapListener(Action action) {
        setOnClick(action);
    }

    public void setTapAction(Action action) {
        setOnClick(action);
    }

    public void setOnTouch(Action action) {
        setOnClick(action);
    }

    public void setTouchHandler(Action action) {
        setOnClick(action);
    }

    public void addListener(Action action) {
        setOnClick(action);
    }

    public Action getOnClick() {
        return onClick;
    }

    public void setOnPress(Action action) {
        onPress = action;
    }

    public void setPressAction(Action action) {
        setOnPress(action);
    }

    public void setOnHold(Action action) {
        setOnPress(action);
    }

    public void setReleaseAction(Action action) {
        onRelease = action;
    }

    public void setHoverListener(Action action) {
        onHover = action;
    }

    public void setHoverHandler(Action action) {
        setHoverListener(action);
    }

    public void setOnSelect(Action action) {
        onSelect = action;
    }

    public void setOnChange(Action action) {
        setOnSelect(action);
    }

    public void setOnSelectionChanged(Action action) {
        setOnSelect(action);
    }

    public void setTouchable() {
        touchable = true;
    }

    public void enableTouch() {
        setTouchable();
    }

    public void enableClick() {
        setTouchable();
    }

    public void enableInput() {
        setTouchable();
    }

    public void setClickable(boolean clickable) {
        // Passing false clears touchable only. takesInput can still be true because of a set
        // Action or checkable.
        touchable = clickable;
    }

    public void enableDrag() {
        // A draggable widget must also be touchable to be hit at all, so both flags are set.
        draggable = true;
        touchable = true;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** Sets the handler of an engine event type (1: a piece dropped on this widget). */
    public void setHandler(short eventType, Action action) {
        // Created lazily, so a widget without handlers holds no map.
        if (handlers == null) {
            handlers = new HashMap<>();
        }
        // The short is boxed to a Short key, so equal event types find the same entry.
        handlers.put(eventType, action);
    }

    public Action getHandler(short eventType) {
        return handlers == null ? null : handlers.get(eventType);
    }

    /** Whether a touch on this widget stops here. */
    public boolean takesInput() {
        // Neither enabled nor visible is part of this test; hit checks both.
        return touchable || checkable || draggable || onClick != null || onSelect != null || onPress != null
                || onRelease != null || onHover != null;
    }

    /** The topmost visible widget at this point that takes input (enabled, or clickWhenDisabled), or null. */
    public ImageView hit(int px, int py) {
        // Bounds are empty before the first layout, so nothing is hit then. Rect.contains treats
        // the right and bottom edges as outside.
        if (!visible || !bounds.contains(px, py)) {
            return null;
        }
        // A disabled widget is hit only when its click action was set while it was disabled. For
        // example, a disabled widget with just an onPress returns null.
        return (enabled || clickWhenDisabled && onClick != null) && takesInput() ? this : null;
    }

    /** A finger went down on this widget. */
    public void touchDown(ActionContext context) {
        // pressed is set before the Actions run, so they see it; onPress runs before onHover.
        pressed = true;
        if (onPress != null) {
            onPress.perform(context);
        }
        if (onHover != null) {
            onHover.perform(context);
        }
    }

    /** The finger moved by (dx, dy) while down on this widget; a scrolling parent scrolls. */
    public boolean drag(int dx, int dy) {
        // Returns false without a parent; otherwise it returns whatever the parent's drag returns.
        return parent != null && parent.drag(dx, dy);
    }

    /** The finger went up; a tap when it is still on this widget, run before the release action. */
    public void touchUp(ActionContext context, boolean tap) {
        // pressed is cleared first, so the tap and release Actions see the finger up. Both run on
        // the same context.
        pressed = false;
        if (tap) {
            tap(context);
        }
        if (onRelease != null) {
            onRelease.perform(context);
        }
    }

    /** Runs what a tap on this widget does: the list row it is in, and a checkable one, are selected first. */
    public void tap(ActionContext context) {
        if (parent != null) {
            // The order is the parent's row handling, then selection, then the select Action, then
            // onClick, so onClick sees this widget and its row already selected.
            parent.rowTapped(this);
        }
        if (checkable) {
            select();
        }
        // The select Action runs on every tap, checkable or not, and always before onClick.
        changed(context);
        if (onClick != null) {
            onClick.perform(context);
        }
    }

    /** Runs the select (change) Action. */
    protected void changed(ActionContext context) {
        if (onSelect != null) {
            onSelect.perform(context);
        }
    }

    // ---- keyed listeners

    public void addListener(GlobalEvent key, Action action) {
        if (listeners == null) {
            listeners = new HashMap<>();
        }
        // computeIfAbsent creates a key's list on its first listener.
        List<Action> actions = listeners.computeIfAbsent(key, k -> new ArrayList<>());
        // Duplicates are judged by Action's equals, so adding the same Action twice keeps one
        // entry, and it runs once per dispatch.
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    public void addEventListener(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addSignalListener(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void bindEvent(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addHandler(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addActionListener(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addPacketListener(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addReplyListener(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addCallback(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void addKeyedHandler(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void registerHandler(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void subscribe(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void onEvent(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    public void on(GlobalEvent key, Action action) {
        addListener(key, action);
    }

    /**
     * Runs the listeners of this key registered on this widget and, in a container, on what it
     * holds. A consumed context stops none of them.
     */
    public void dispatch(GlobalEvent key, ActionContext context) {
        List<Action> actions = listeners == null ? null : listeners.get(key);
        if (actions != null && !actions.isEmpty()) {
            // Iterates over a copy, so an Action that adds a listener for this key during dispatch
            // does not break the loop; the new listener runs from the next dispatch on.
            for (Action action : new ArrayList<>(actions)) {
                action.perform(context);
            }
        }
    }

    // ---- drawing

    /** Draws this widget unless it is hidden. */
    public final void paint(Canvas canvas) {
        // Final, so subclasses cannot skip the visibility check; they override draw or onDraw
        // instead.
        if (visible) {
            draw(canvas);
        }
    }

    /** Draws the background and frame, then onDraw (its own drawing), then what it holds, then the foreground. */
    protected void draw(Canvas canvas) {
        // save and the later restore bracket the clip, so it does not reach widgets drawn after
        // this one.
        if (radius > 0) {
            Path round = new Path();
            round.addRoundRect(new RectF(bounds), radius, radius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(round);
        }
        if (background != null) {
            // update is called before each draw of the background, content and foreground; the
            // frame is drawn without it.
            background.update();
            background.draw(canvas, this);
        }
        if (frame != null) {
            frame.draw(canvas, this);
        }
        onDraw(canvas);
        drawChildren(canvas);
        if (foreground != null) {
            foreground.update();
            foreground.draw(canvas, this);
        }
        if (radius > 0) {
            // Restores only after the foreground is drawn, so the foreground is clipped to the
            // rounded corners too.
            canvas.restore();
        }
    }

    /** Draws the content drawable. */
    protected void onDraw(Canvas canvas) {
        // A subclass that overrides onDraw stops the content from being drawn unless it calls
        // super.
        if (content != null) {
            content.update();
            content.draw(canvas, this);
        }
    }

    /** Draws what this widget holds, over its own drawing: the children of a container. */
    protected void drawChildren(Canvas canvas) {
    }
}
