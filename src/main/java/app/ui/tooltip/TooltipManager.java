/*
 * Keeps one floating top-layer tooltip window that shows either a child view or a drawable
 * decoration, and switching to new content clears the other kind. The box size is the content size
 * plus the window's padding, and the position is shifted so the given point becomes the chosen
 * corner or center of the box. anchor remembers the current content, so showing the same content
 * again only moves and resizes the window.
 */
package app.ui.tooltip;

import android.graphics.Rect;
import android.util.Log;

import com.game.app.GameApp;

import gui.core.Decoration;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Layer;
import gui.widget.Window;
import engine.widget.image.ImageView;

/**全局共用的提示窗，同一时间只显示一个内容
 */
public final class TooltipManager extends Window {
	private static TooltipManager instance = null;
	/**当前显示的内容
	 */
	private Object anchor = null;

	private TooltipManager() {
		setLayer(Layer.top);
		setFloating();
		setBackground(new TooltipBackground(this));
		setHeight(minHeight);
		// Clicking the tooltip runs the inherited closeAction.
		setOnClick(closeAction);
	}

	/**获取提示窗单例
	 */
	public static TooltipManager getInstance() {
		if (instance == null) {
			instance = new TooltipManager();
		}
		return instance;
	}

	/**把高度设为给定内容高度加上上下内边距
	 */
	public final void shiftY(int up) {
		Rect mPadding= this.getBoxModel().padding;
		
		int top= mPadding.top+up;
		// Example: padding 8 top and 8 bottom with up 40 gives height 56.
		setHeight(mPadding.bottom+top);
	}


	/**显示并定位在指定坐标，并说明window坐标与window内锚对齐关系
	 * @param content 要显示的视图
	 * @param x 锚点在window坐标系的x值
	 * @param y 锚点在window坐标系的y值
	 * @param anchorH 水平对齐
	 * @param anchorV 垂直对齐
	 */
	public final void showAnchored(ImageView content, int x, int y, HAlign anchorH, VAlign anchorV) {
		// This check runs only when Java assertions are enabled.
		assert content.getWidth() != 0 && content.getHeight() != 0
				: Log.e(getClass().getName(), "此处必须设置size");
		
		Rect mPadding= this.getBoxModel().padding;
		int w = mPadding.left+mPadding.right+ content.getWidth();
		int h= mPadding.top+mPadding.bottom+content.getHeight();
		// 矫正坐标
		switch (anchorH) {
		case Center:
			// Left and Top are not listed, so they keep the point as the top-left corner; a box
			// 202 wide anchored Right at x 600 starts at 398.
			x -= (w >> 1);
			break;
		case Right:
			x -= w;
			break;
		}
		switch (anchorV) {
		case Center:
			y -= (h >> 1);
			break;

		case Bottom:
			y -= h;
			break;
		}

		setHeight(h);
		setWidth(w);
		setLocation(x,y);

		if (anchor != content) {
			// Clearing the decoration keeps a drawable from an earlier showDecoration from being
			// drawn with the new view.
			setDecoration((Decoration)null);
			removeAll();
			anchor = content;
			addChild(content);
		}
		
		show();
	}
	
	/**以装饰的形式显示内容，左上对齐并保持在屏幕内
	 * @param content 要显示的装饰
	 * @param x 锚点在window坐标系的x值
	 * @param y 锚点在window坐标系的y值
	 */
	public final void showDecoration(engine.graphics.Drawable content, int x, int y) {
		// 是否超过屏幕
		int h = content.getHeight();
		int w = content.getWidth();
		
		// Content that would pass the screen edge is pulled back with a 15-pixel margin: on an
		// 800-wide screen, x 700 with width 150 becomes 635.
		if (x + w > GameApp.getInstance().getScreenWidth()) {
			x = GameApp.getInstance().getScreenWidth()-15 - w;
		}
		if (y + h > GameApp.getInstance().getScreenHeight()) {
			y = GameApp.getInstance().getScreenHeight()-15 - h;
		}
		
		// Alignment is fixed at Left and Top here, so the switches below never shift the point.
		HAlign anchorH= HAlign.Left;
		VAlign anchorV= VAlign.Top;
		
		assert content.getWidth() != 0 && content.getHeight() != 0
				: Log.e(getClass().getName(), "此处必须设置size");
		
		Rect mPadding= this.getBoxModel().padding;
		
		int mWidth= mPadding.left+ mPadding.right+content.getWidth();
		int mHeight= mPadding.top+mPadding.bottom+content.getHeight();
		
		// 矫正坐标
		switch (anchorH) {
		case Center:
			x -= (mWidth >> 1);
			break;
		case Right:
			x -= mWidth;
			break;
		}
		switch (anchorV) {
		case Center:
			y -= (mHeight >> 1);
			break;

		case Bottom:
			y -= mHeight;
			break;
		}
		
		setHeight(mHeight);
		setWidth(mWidth);
		setLocation(x,y);

		if (anchor != content) {
			// The drawable becomes the window's decoration and any child view is removed.
			setDecoration(content);
			removeAll();
			anchor = content;
		}
		
		show();
	}
	
	/** A drawable (such as a TipBackground) is shown as a decoration. */
	public final void showAtView(engine.graphics.Drawable content, int x, int y) {
		showDecoration(content, x, y);
	}

	/**显示在某个视图边上
	 */
	public final void showAtView(ImageView content, int x, int y) {
		int h = content.getHeight();
		int w = content.getWidth();
		
		// 是否超过屏幕
		if (x + w > GameApp.getInstance().getScreenWidth()) {
			x = GameApp.getInstance().getScreenWidth()-15 - w;
		}
		if (y + h > GameApp.getInstance().getScreenHeight()) {
			y = GameApp.getInstance().getScreenHeight()-15 - h;
		}
		
		// Same screen clamp as showDecoration, then placed with its top-left at the point.
		showAnchored(content, x, y, HAlign.Left, VAlign.Top);
	}

}
