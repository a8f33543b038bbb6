/*
 * Draws one animated emoticon for the picker grid, with a translucent overlay over its bounds
 * while it is highlighted.
 */
package app.chat;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import engine.anim.Animation;
import engine.anim.Emoticons;
import engine.widget.base.Component;

final class EmoticonCell extends Component {
	Animation frame = null;
	/**
	 * Wall-clock time of the first draw. 0 means not yet drawn, so the first frame is drawn with a
	 * delta of 0.
	 */
	long startTime = 0L;
	
	EmoticonCell(byte emoticonIndex) {
		frame = Emoticons.FRAMES[emoticonIndex];
		enableHighlight();
	}
	
	@Override
	protected final void onDraw(Canvas canvas) {
		long deltaTime = 0L;
		if (isHighlighted()) {
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(0x66FFFFFF);
			canvas.drawRect(getBounds(), paint);
		}
		long elapsedTime = System.currentTimeMillis();
		if (startTime == 0L)
			startTime = elapsedTime;
		else
			deltaTime = elapsedTime - startTime;
		Rect bounds = getContentBounds();
		// centre the animation inside the content area
		int drawX = bounds.left + bounds.right - frame.getWidth() >> 1;
		int drawY = bounds.bottom + bounds.top - frame.getHeight() >> 1;
		frame.draw(canvas, drawX, drawY, deltaTime);
	}
}
