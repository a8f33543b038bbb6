/*
 * Marks items checkable once selection is enabled. It finds the selected item by scanning the rows
 * in order, and after the rows are painted it draws a two-pixel outline over that item.
 */
package engine.widget;

import android.graphics.Canvas;
import android.graphics.Paint;

import engine.widget.image.ImageView;

/** A list whose items can be selected: a tap selects one, which is drawn framed. */
public class StatusView extends ScrollList {

    private boolean selection;
    private final Paint frame = new Paint();

    public StatusView() {
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        frame.setColor(0xffffd100);
    }

    /** Items added from now on can be selected. */
    public void enableSelection() {
        selection = true;
        // Items already in the list become checkable too, not only those added later.
        for (ImageView item : children) {
            item.setCheckable();
        }
    }

    @Override
    public void add(ImageView item) {
        super.add(item);
        if (selection) {
            item.setCheckable();
        }
    }

    public ImageView getItem(byte index) {
        return get(index);
    }

    /** The selected item, or null. */
    public ImageView getSelected() {
        for (ImageView item : children) {
            // If several items are selected, the first in row order wins.
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void drawChildren(Canvas canvas) {
        super.drawChildren(canvas);
        ImageView selected = getSelected();
        // A hidden row, as in a tabbed list, gets no frame.
        if (selected != null && selected.isVisible()) {
            canvas.drawRect(selected.getBounds(), frame);
        }
    }
}
