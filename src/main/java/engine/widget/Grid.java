/*
 * Lays out its children itself whenever columnsFor gives a count, and otherwise leaves measuring
 * and layout to Panel's flow layout. The count is the set column count, one when there are no
 * children, a figure derived from the first child when auto-fit is on, and zero (flow) otherwise.
 * contentHeight and onLayout both call columnsFor, so they agree on flow versus grid.
 */
package engine.widget;

import android.graphics.Rect;

import java.util.List;

import engine.widget.image.ImageView;
import engine.widget.layout.Layout;

/**
 * Cells in rows of a number of columns, each column an equal share of the width; with no column
 * count set, as many columns as the first cell's width allows (auto-fit) or rows that wrap. A cell
 * that has no size of its own takes its share of the grid, a row an equal share of the height
 * where the number of rows is set; such a grid, wrapping its content, takes the room it is offered.
 */
public class Grid extends Panel {

    /**
     * Zero leaves either one unset. rows only divides the height; it never limits how many cells
     * are placed.
     */
    private int columns, rows;
    private boolean autoFit;

    public Grid() {
        super(Layout.FLOW);
    }

    public Grid(int columns, int rows) {
        this();
        this.columns = columns;
        this.rows = rows;
    }

    public void addCell(ImageView cell) {
        add(cell);
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    /** The grid grows downward and scrolls. */
    @Override
    public void setVertical() {
        setScrollable(true);
    }

    /** Takes as many columns as the first cell's width allows. */
    public void enableAutoFit() {
        autoFit = true;
    }

    @Override
    public void setAutoSize() {
        enableAutoFit();
    }

    private int columnsFor(int width) {
        // A set count wins. With no children there is nothing to measure, so the grid uses one
        // column.
        if (columns > 0 || children.isEmpty()) {
            return Math.max(1, columns);
        }
        ImageView first = children.get(0);
        // Example: a first cell 90 wide with margins of 10 and spacing of 8 gives 108, and a grid
        // 316 wide gets (316 + 8) / 108 = 3 columns. The spacing is added to the width once
        // because the last column has no gap after it.
        int cell = first.measureWidth(width) + first.marginsWidth() + spacing;
        // A cell no wider than the spacing, or auto-fit being off, gives 0, which hands layout
        // back to flow.
        return autoFit && cell > spacing ? Math.max(1, (width + spacing) / cell) : 0;
    }

    /** With a column count, the width it is offered, whatever its cells hold. */
    @Override
    protected int contentWidth() {
        int w = super.contentWidth();
        return columns > 0 && roomWidth > 0 ? roomWidth : w;
    }

    @Override
    protected int contentHeight() {
        int cols = columnsFor(getContentBounds().width());
        if (cols == 0) {
            return super.contentHeight();
        }
        // Needed because with set rows, empty content would otherwise measure zero and leave the
        // rows nothing to share.
        if (rows > 0 && super.contentHeight() == 0) {
            return roomHeight;
        }
        int h = 0, row = 0;
        List<ImageView> cells = getChildren();
        for (int i = 0; i < cells.size(); i++) {
            row = Math.max(row, cells.get(i).measureHeight(0) + cells.get(i).marginsHeight());
            // A row closes at its last column or at the last cell, and the gap goes only between
            // rows. Example: five cells in 2 columns with heights 20, 30, 10, 10 and 40 and a gap
            // of 4 give 30 + 4 + 10 + 4 + 40 = 88.
            if (i % cols == cols - 1 || i == cells.size() - 1) {
                h += row + (h > 0 ? gapY() : 0);
                row = 0;
            }
        }
        return h;
    }

    private int gapY() {
        // A negative rowGap means none was set, so rows use the column spacing.
        return rowGap >= 0 ? rowGap : spacing;
    }

    @Override
    protected void onLayout() {
        Rect inner = getContentBounds();
        int cols = columnsFor(inner.width());
        if (cols == 0) {
            super.onLayout();
            return;
        }
        // Shifting the content rectangle by the scroll offset makes every cell move with
        // scrolling.
        inner.offset(-scrollX, -scrollY);
        // Integer division drops the remainder. For example, 316 wide with 3 columns and spacing
        // of 8 gives (316 - 16) / 3 = 100 per cell.
        int cellWidth = (inner.width() - (cols - 1) * spacing) / cols;
        // Without a row count, cellHeight is 0 and is only consulted when a cell reports no
        // height.
        int cellHeight = rows > 0 ? (inner.height() - (rows - 1) * gapY()) / rows : 0;
        int top = inner.top, row = 0, col = 0;
        for (ImageView cell : children) {
            if (!cell.isVisible()) {
                // A hidden cell takes no slot, so the cells after it move up to fill the gap.
                continue;
            }
            // A cell is never wider than its column less its margins, and one reporting zero or
            // less fills the column.
            int w = Math.min(cell.measureWidth(cellWidth), cellWidth - cell.marginsWidth());
            int h = cell.measureHeight(inner.height());
            if (w <= 0) {
                w = cellWidth - cell.marginsWidth();
            }
            if (h <= 0) {
                h = cellHeight - cell.marginsHeight();
            }
            cell.layout(inner.left + col * (cellWidth + spacing) + cell.getMarginLeft(), top + cell.getMarginTop(), w, h);
            row = Math.max(row, h + cell.marginsHeight());
            // After the last column, the next row starts below this row's tallest cell plus the
            // row gap.
            if (++col == cols) {
                col = 0;
                top += row + gapY();
                row = 0;
            }
        }
    }
}
