/*
 * Cell that draws one of eight frame drawables on each paint and moves to the next frame only when
 * the current millisecond count is even, wrapping from 7 back to 0.
 */
package app.ui.levelcard;

import android.graphics.Canvas;

import engine.graphics.Graphic;
import engine.widget.cell.Cell;

// -------------------------------------------------------------------------

/**
 * Cycling image animation spinner
 */
final class FrameCycler extends Cell
{
	public FrameCycler(ParentScreen owner, int ptype)
	{
		super();
		this.owner = owner;
		this.mode = ptype;

		// 设置为随机初始画面
		frameIndex = (int)(System.currentTimeMillis() & 3);
		// Masking with 3 gives 0 to 3. For example, 1013 ms ends in binary 01, so the start index
		// is 1. The check keeps the index inside COUNT.
		if (frameIndex < 0 || frameIndex >= COUNT)
			frameIndex = 0;
	}

	@Override
	protected final void draw(Canvas ctx)
	{
		// When the current slot is empty, nothing is drawn, the index does not advance and
		// super.draw is skipped.
		if (frames[frameIndex] != null) {
			frames[frameIndex].draw(ctx, this);

			// 按时间奇偶决定是否切换到下一帧
			long tex = System.currentTimeMillis();
			int inc = (tex & 1) == 0 ? 1 : 0;
			if (inc != 0)	{
				if ((++frameIndex) >= COUNT)	{
					frameIndex = 0;
				}
			}
			super.draw(ctx);
		}
	}

	private static final int COUNT = 8;

	int frameIndex;
	engine.graphics.Drawable[] frames = new engine.graphics.Drawable[COUNT];
	final ParentScreen owner;
	int mode;

}
