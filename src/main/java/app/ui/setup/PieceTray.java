/*
 * Horizontal panel forming one setup row. It holds a flow group of eight 56-pixel cells
 * (bottomCells) on the left, a grid of nine 90-pixel cells (topCells) on the right, and a hint
 * label at the bottom. Every cell is draggable, holds its own PieceView, and gets a
 * CellSwapListener for drops and a CellTouchListener for taps. BoardSetupScreen fills the cells in
 * onRun and reads topCells back in commit.
 */
package app.ui.setup;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.cell.Cell;
import engine.widget.layout.GridType;

// -------------------------------------------------------------------------

/**
 * 放置棋子的一个部分
 */
final class PieceTray extends Panel
{

	/**
	 * 构造放置棋盘的一个部分
	 * @param s 所属的界面
	 */
	PieceTray(BoardSetupScreen s)
	{
		super();
		screen = s;
		setHorizontal();
		setPadding(5);

		{
			Panel topGroup = new Panel(GridType.FLOW);
			topGroup.setSize(136, 300);
			topGroup.setGap(0, 14);
			topGroup.setAlignment(HAlign.Left, VAlign.Top);
			for (int i = 0; i < 8; ++i) {
				bottomCells[i] = new Cell();
				// A width of 56 is what CellSwapListener checks to recognise a small cell.
				bottomCells[i].setSize(56, 56);
				bottomCells[i].setPadding(4);
				bottomCells[i].setSpacing(6);
				bottomCells[i].enableDrag();
				bottomCells[i].setDrawable(new PieceView());
				// rightTray is read from the screen at this point, so onInit must have built it
				// before any tray is constructed.
				bottomCells[i].setBackground(s.rightTray);
				bottomCells[i].setHandler((short) 1, new CellSwapListener(
						bottomCells[i]));
				bottomCells[i].setTouchHandler(new CellTouchListener(bottomCells[i]));
				topGroup.add(bottomCells[i]);
			}
			addChild(topGroup);
		}

		{
			Panel bottomGroup = new Panel(GridType.GRID);
			bottomGroup.setSize(330, 300);
			bottomGroup.setAlignment(HAlign.Right, VAlign.Top);
			for (int i = 0; i < 9; ++i) {
				topCells[i] = new Cell();
				topCells[i].setSize(90, 90);
				topCells[i].setPadding(4);
				topCells[i].setSpacing(5);
				topCells[i].enableDrag();
				topCells[i].setDrawable(new PieceView());
				topCells[i].setHandler((short) 1, new CellSwapListener(
						topCells[i]));
				topCells[i].setTouchHandler(new CellTouchListener(topCells[i]));
				bottomGroup.add(topCells[i]);
			}
			addChild(bottomGroup);
		}

		hintLabel = new Label("", 0xff00ff00, 16);
		hintLabel.setAlignment(HAlign.Center, VAlign.Bottom);
		addChild(hintLabel);
	}

	final BoardSetupScreen screen;
	Cell[] topCells = new Cell[9];
	Cell[] bottomCells = new Cell[8];
	Label hintLabel = null;

}
