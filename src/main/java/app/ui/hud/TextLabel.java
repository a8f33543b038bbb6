/*
 * Decoration that draws an item's name over a view, green when the item's state is 2 and white
 * otherwise, placed by the decoration's horizontal and vertical alignment.
 */
package app.ui.hud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import gui.core.Decoration;
import gui.widget.base.View;
import model.item.ItemData;

/**在视图上按对齐方式绘制名字的装饰
 */
final class TextLabel extends Decoration {
	ItemData source;
	final Paint paint= new Paint(Paint.ANTI_ALIAS_FLAG);
	
	TextLabel(ItemData source) {
		this.source= source;
		measureText();
		paint.setTextSize(20);
		// Measuring again after the size is set makes textWidth and textHeight match the 20-pixel
		// text that draw uses; the color is also fixed here, at construction.
		measureText();
	}
	
	TextLabel(ItemData source, byte marker) {
		this(source);
	}
	
	private void measureText() {
		if (source.getState()==2) {
			paint.setColor(0xFF00FF00);
		}else {
			paint.setColor(0xFFFFFFFF);
		}
		String text = source.getName();
		Rect rect= new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		
		textWidth= rect.width()+2;
		textHeight= rect.height()+4;
	}

	@Override
	public void draw(Canvas canvas, engine.widget.image.ImageView v) {
		Rect rect= v.getBounds();
		if (rect.isEmpty()) {
			return;
		}
		
		int left= 0, top= 0;
		switch (hAlign) {
		case Center:
			// Example: bounds from 100 to 300 with textWidth 60 give left 170.
			left= (rect.left + rect.right - textWidth) >> 1;
			break;
		case Left:
			left= rect.left;
			break;
		case Right:
			left= rect.right - textWidth;
			break;
		}
		switch (vAlign) {
		case Center:
			top= (rect.top + rect.bottom + textHeight) >> 1;
			break;
		case Top:
			top= rect.top + textHeight;
			break;
		case Bottom:
			top= rect.bottom;
			break;
		}
		String text = source.getName();
		
		top-=2;
		canvas.drawText(text, left, top, paint);
	}
}
