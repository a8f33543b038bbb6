/*
 * Drop handler on each tray cell that swaps the PieceView of the dragged source cell with that of
 * the target cell. It refuses the drop with a toast when either side is locked (-2) or when piece
 * 0 would end up in a small cell, and consumes the event only after a swap.
 */
package app.ui.setup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.context.ActionContext;
import engine.event.action.drop.DropContext;
import engine.event.handler.CellHandler;
import engine.widget.cell.Cell;

// -------------------------------------------------------------------------

/**
 * 左右两堆区域移动棋子时的控制器
 */
final class CellSwapListener extends CellHandler
{
	/**
	 * @param cell 控制器附属的格子
	 */
	CellSwapListener(Cell cell)
	{
		super(cell);
	}

	@Override
	public final void handle(ActionContext context)
	{
		engine.widget.image.ImageView otherCell = ((DropContext)context).source;
		PieceView otherPiece = (PieceView)otherCell.getDrawable();
		PieceView thisPiece = (PieceView)target.getDrawable();

		// A locked cell takes no drop and gives none.
		if (thisPiece.getPiece() == -2 || otherPiece.getPiece() == -2) {
			GameApp.showToast(GameApp.getInstance().getString(ResourceIds.pieceLocked));
			return;
		}
		// 宽56的格子是下方的小格子
		if (thisPiece.getPiece() == 0 && otherCell.getWidth() == 56) {
			GameApp.showToast(GameApp.getInstance().getString(ResourceIds.pieceRequired));
			return;
		}
		if (otherPiece.getPiece() == 0 && target.getWidth() == 56) {
			GameApp.showToast(GameApp.getInstance().getString(ResourceIds.pieceRequired));
			return;
		}

		otherCell.setDrawable(thisPiece);
		target.setDrawable(otherPiece);

		context.consume();
	}

}
