/*
 * Touch handler for a tray cell. It opens the piece popup at the touch point only when the cell
 * holds a real piece (index 0 or above), and consumes the event in every case.
 */
package app.ui.setup;

import app.ui.popup.PiecePopup;

import engine.event.context.ActionContext;
import ui.event.core.input.TouchEvent;
import engine.event.handler.CellHandler;
import engine.widget.cell.Cell;

// -------------------------------------------------------------------------

/**
 * 棋子被点击时的控制器
 */
final class CellTouchListener extends CellHandler
{
	/**
	 * @param cell 控制器附属的格子
	 */
	CellTouchListener(Cell cell)
	{
		super(cell);
	}

	@Override
	public final void handle(ActionContext context)
	{
		PieceView pv = (PieceView)target.getDrawable();
		if (pv.getPiece() >= 0) {
			TouchEvent pc = (TouchEvent)context;
			PiecePopup.getInstance().show(target, (short) 1,
				pc.x, pc.y);
		}
		context.consume();
	}

}
