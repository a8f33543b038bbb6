/*
 * Graphic that draws one piece slot. For an index of 0 or more it draws the entry's image scaled
 * to the cell bounds and its name at bottom center, plus a yellow outline when the cell is
 * selected. For -2 it draws the shared locked icon, and any other negative index draws nothing.
 * setPiece looks the entry up in the stored Settings and keeps its image and name for drawing.
 */
package app.ui.setup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import app.data.store.DataStore;
import app.res.ResourceLookup;

import engine.graphics.Graphic;
import engine.graphics.HAlign;
import engine.graphics.TextRenderer;
import engine.graphics.VAlign;
import engine.widget.cell.Cell;

import game.model.Entry;

// -------------------------------------------------------------------------

/**
 * Draws a single piece inside a cell.
 */
final class PieceView extends Graphic
{
	public PieceView()
	{
		super();
		// The locked icon and the Paint are static and shared by all instances, and the icon loads
		// with the first PieceView.
		if (lockedIcon == null) {
			lockedIcon = ResourceLookup.loadIcon(17);
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0xffffff00);
		paint.setTextSize(20);
		intrinsicWidth = 100;
		intrinsicHeight = 100;
	}

	public final void setPiece(byte piece)
	{
		this.pieceIndex = piece;
		// The index must be a valid position in the stored entries table; negative values clear
		// the image and name.
		if (piece >= 0) {
			Entry pe = DataStore.instance.getSettings().getEntries()[piece];
			short rid = pe.getImageId();
			if (rid > 0) {
				pieceImage = ResourceLookup.loadImage(rid);
			}
			pieceName = pe.getName();
			Rect bound = new Rect();
			paint.getTextBounds(pieceName, 0, pieceName.length(), bound);
		} else {
			pieceImage = null;
			pieceName = null;
		}
	}

	@Override
	public final void draw(Canvas g, engine.widget.image.ImageView cell)
	{
		Rect bounds = cell.getBounds();

		if (pieceIndex >= 0) {
			if (pieceImage != null) {
				g.drawBitmap(pieceImage, null, bounds, paint);
			}
			TextRenderer.drawText(g, pieceName, bounds.centerX(), bounds.bottom,
				HAlign.Center, VAlign.Bottom, 0xff000000, -1, 18);
			if (cell.isSelected()) {
				g.drawRect(bounds, paint);
			}
		} else if (pieceIndex == -2) {
			g.drawBitmap(lockedIcon, null, bounds, paint);
		}
	}

	/**
	 * @return 棋子序号，-1为空，-2为锁定
	 */
	public final byte getPiece()
	{
		return pieceIndex;
	}

	private static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private static Bitmap lockedIcon = null;

	private Bitmap pieceImage = null;

	private String pieceName = null;
	private byte pieceIndex;

}
