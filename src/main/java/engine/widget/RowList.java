package engine.widget;

import app.ui.style.GradientBackground;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/**
 * Rows of a label beside its content, in one or more columns; a tap selects a row (drawn
 * highlighted) and runs the listener.
 */
public class RowList extends ScrollList {

    private static final int HIGHLIGHT = 0x40ffd100;

    private int columns = 1, rowHeight;
    private Action listener;

    public RowList() {
        setLayout(Layout.FLOW);
    }

    public void addRow(ImageView label, ImageView content) {
        final Panel row = new Panel(Layout.HORIZONTAL);
        row.setWidthPercent(100 / columns);
        if (rowHeight > 0) {
            row.setHeight(rowHeight);
        }
        row.setCheckable();
        row.add(label);
        content.fillWidth();
        row.add(content);
        final int index = getCount();
        row.setOnClick(new Action() {
            @Override
            public void perform(ActionContext context) {
                setSelection((byte) index);
                if (listener != null) {
                    listener.perform(context);
                }
            }
        });
        add(row);
    }

    public int getCount() {
        return size();
    }

    private Panel row(int index) {
        return (Panel) get(index);
    }

    public ImageView getItem(int index) {
        return row(index).getChild(1);
    }

    public ImageView getLabel(int index) {
        return row(index).getChild(0);
    }

    /** How many rows stand side by side. */
    public void setColumns(byte columns) {
        this.columns = Math.max(1, columns);
    }

    public void setRowHeight(int height) {
        rowHeight = height;
    }

    /** Selects the row at the index: it alone is drawn highlighted. */
    public void setSelection(byte index) {
        for (int i = 0; i < getCount(); i++) {
            row(i).setSelected(i == index);
            row(i).setBackground(i == index ? new GradientBackground(HIGHLIGHT, HIGHLIGHT) : null);
        }
    }

    /** Runs when a row is tapped, after it is selected. */
    @Override
    public void setListener(Action action) {
        listener = action;
    }
}
