/*
 * Draws one row of the shop's entry list, a 330 by 55 image box whose background switches with its
 * selection state, with its text centred on top.
 */
package app.ui.shop3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import engine.graphics.HAlign;
import engine.graphics.TextRenderer;
import engine.graphics.VAlign;
import engine.widget.image.ImageBox;

final class ItemCell extends ImageBox {
	
	String text;
	byte index;
	
	ItemCell() {
		setSize(330, 55);
	}
	
	/**
	 * Both bitmaps are shared by every cell; ShopScreen loads them on enter and nulls them on
	 * exit, and a null bitmap just skips the background.
	 */
	static Bitmap selectedBitmap;
	static Bitmap normalBitmap;
	
	@Override
	protected final void onDraw(Canvas canvas) {
		Rect bounds = getBounds();
		if (isSelected()){
			if (selectedBitmap != null)
				canvas.drawBitmap(selectedBitmap, null, bounds, null);
		}else{ 
			if (normalBitmap != null)
				canvas.drawBitmap(normalBitmap, null, bounds, null);
		}
		final int x = bounds.centerX(); 
		final int y = bounds.centerY(); 
		TextRenderer.drawText(canvas,
				text, x, y, HAlign.Center, VAlign.Center, 0xff000000, 0xffffd101, 24);
	}

}
