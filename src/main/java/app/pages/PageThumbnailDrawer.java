/*
 * Paints one thumbnail slot of a DetailPanel from SlotGridPanel's shared levelBitmaps, outlining
 * the slot when its position is the selected unit's selected index.
 */
package app.pages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.gfx.Painter;
import engine.widget.view.IconButton;

final class PageThumbnailDrawer extends Painter {
	private int pageIndex;
	private DetailPanel panel;

	PageThumbnailDrawer(DetailPanel panel, int pageIndex) {
		this.pageIndex = pageIndex;
		this.panel = panel;
	}

	@Override
	public final void draw(Canvas canvas, engine.widget.image.ImageView button) {
		// Nothing is drawn, not even the outline, until the panel has a selected unit.
		if(panel.selectedUnit == null)
			return;

		// five thumbnails per page
		int bitmapIndex = 5 * (panel.selectedUnit.getPage() - 1) + this.pageIndex;

		Rect rect = button.getDrawRect();
		if(this.pageIndex == panel.selectedUnit.getSelectedIndex()) {
			Paint paint = new Paint(1);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xffff0000);
			canvas.drawRect(rect, paint);
		}

		Bitmap bitmap;

		// E.g. page 3 and position 2 give index 12; an index past the array or a null bitmap
		// leaves only the outline, if there is one.
		if (bitmapIndex < SlotGridPanel.instance.levelBitmaps.length && (bitmap = SlotGridPanel.instance.levelBitmaps[bitmapIndex]) != null)
			canvas.drawBitmap(bitmap, (Rect)null, rect, (Paint)null);
	}
}
