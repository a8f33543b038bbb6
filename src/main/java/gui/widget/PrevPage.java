/*
 * Builds a vertical, scrollable, touchable list of Tag groups that handles its own taps. The hit
 * method claims touches that land over a group's children, and tap stores the child under the
 * touch as the selection and then signals a change. Drawing outlines the selection after the
 * children are drawn.
 */
package gui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.ui.Tag;
import engine.widget.Panel;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;
import ui.event.core.input.TouchEvent;

/**
 * An accordion of groups: a tap on a group's header opens or folds it; a tap on an item selects
 * it (drawn framed) and runs the select Action.
 */
public class PrevPage extends Panel {

    /**
     * The frame Paint is stroke-only and two pixels wide, so it outlines the selection without
     * covering it.
     */
    private final Paint frame = new Paint();
    private ImageView selected;

    public PrevPage() {
        super(Layout.VERTICAL);
        setScrollable(true);
        setTouchable();
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        frame.setColor(0xffffd100);
    }

    public void addGroup(final Tag group) {
        group.fillWidth();
        group.getHeader().setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                // A group's second child is its item area; toggling its visibility opens or folds
                // the group, and itemAt skips any group where it is hidden.
                ImageView items = group.getChild(1);
                items.setVisible(!items.isVisible());
            }
        });
        add(group);
    }

    public ImageView getSelected() {
        return selected;
    }

    public void setSelected(ImageView item) {
        selected = item;
    }

    /** A touch on an item of an open group is the list's, which selects the item. */
    @Override
    public ImageView hit(int px, int py) {
        ImageView found = super.hit(px, py);
        // When some widget is hit and itemAt also finds a child at the point, the list returns
        // itself so its own tap gets the touch. Otherwise the widget found keeps the touch.
        return found != null && itemAt(px, py) != null ? this : found;
    }

    /** A tap on an item of an open group selects it. */
    @Override
    public void tap(ActionContext context) {
        // Only touch events carry coordinates. Any other context, or a touch on nothing, leaves
        // the selection as it was and signals nothing.
        ImageView item = context instanceof TouchEvent ? itemAt(((TouchEvent) context).x, ((TouchEvent) context).y) : null;
        if (item != null) {
            setSelected(item);
            changed(context);
        }
    }

    private ImageView itemAt(int x, int y) {
        for (ImageView child : children) {
            // Every child is cast to Tag, so only groups added through addGroup may be children.
            Tag group = (Tag) child;
            for (ImageView item : group.children()) {
                // Returns the first visible direct child of a shown group whose bounds contain the
                // point, searching groups in order and then their children in order.
                if (item.isVisible() && group.getChild(1).isVisible() && item.getBounds().contains(x, y)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    protected void drawChildren(Canvas canvas) {
        super.drawChildren(canvas);
        // The frame is drawn last so it lies on top. It is skipped when nothing is selected, when
        // the selection has no parent, or when that parent is hidden, as in a folded group.
        if (selected != null && selected.getParent() != null && selected.getParent().isVisible()) {
            canvas.drawRect(selected.getBounds(), frame);
        }
    }
}
