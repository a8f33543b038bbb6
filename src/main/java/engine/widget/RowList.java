/*
 * Turns ScrollList into a non-scrolling, flow-laid list of tab labels, each paired with a content
 * widget. addRow sizes each label as a share of the width from the column count. select paints the
 * chosen label's background and clears every other one. A tapped tab runs the parent's handling
 * first, then the listener stored here.
 */
package engine.widget;

import app.ui.style.GradientBackground;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.image.ImageView;

/**
 * Rows to choose from: their labels stand in a strip above, a given number to a line, and only
 * the chosen row's content shows under it. A tap on a label selects its row (the label drawn
 * highlighted), then runs the listener.
 */
public class RowList extends ScrollList {

    private static final int HIGHLIGHT = 0x40ffd100;

    private int columns = 1;
    private Action listener;

    public RowList() {
        setScrollable(false);
        useFlowLayout();
    }

    public void addRow(ImageView label, ImageView content) {
        // Integer division, so 3 columns gives each label 33 percent; calling setColumns later
        // does not resize rows already added.
        label.setWidthPercent(100 / columns);
        content.fillWidth();
        add(label, content);
    }

    public int getCount() {
        return getTabCount();
    }

    public ImageView getItem(int index) {
        return get(index);
    }

    public ImageView getLabel(int index) {
        return getTab(index);
    }

    /** How many labels stand side by side. */
    public void setColumns(byte columns) {
        // A zero or negative value becomes 1, which also keeps the division in addRow from
        // dividing by zero.
        this.columns = Math.max(1, columns);
    }

    /** Each label's height. */
    public void setRowHeight(int height) {
        setTabHeight(height);
    }

    /** Selects the row at the index: its content shows, and its label alone is highlighted. */
    public void setSelection(byte index) {
        select(index);
    }

    /** The index of the selected row. */
    public int getSelection() {
        return selectedIndex();
    }

    @Override
    public void select(int index) {
        super.select(index);
        for (int i = 0; i < getCount(); i++) {
            // Each call makes a new background for the chosen label and sets null on all others,
            // so an index outside the rows leaves no label highlighted.
            getLabel(i).setBackground(i == index ? new GradientBackground(HIGHLIGHT, HIGHLIGHT) : null);
        }
    }

    @Override
    protected void tapTab(int index, ActionContext context) {
        super.tapTab(index, context);
        // With no listener set, a tap does only what the parent does.
        if (listener != null) {
            listener.perform(context);
        }
    }

    /** Runs when a label is tapped, after its row is selected. */
    @Override
    public void setListener(Action action) {
        listener = action;
    }
}
