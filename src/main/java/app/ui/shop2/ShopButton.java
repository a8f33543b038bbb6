/*
 * Builds a shared notice window of 60% of the screen: a header row with a title and a close button
 * that runs ShopButtonCloseHandler, and below it a scroll list holding a single wrapping text
 * block. Callers set the notice text through the public label field on the eager static instance,
 * since the constructor is private.
 */
package app.ui.shop2;

import com.game.app.Drawables;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.ui.skin.Skins;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Layer;
import engine.widget.Panel;
import gui.widget.ScrollContainer;
import engine.widget.ScrollList;
import gui.widget.TextBlock;
import gui.widget.Window;
import gui.widget.layout.SizeMode;

public final class ShopButton extends Window {
	public static ShopButton instance = new ShopButton();

	/**列表
	 */
	private ScrollList listBox;
	
	public TextBlock label;
	
	private ShopButton() {
		setSizePercent(60, 60);
		setSizeMode(SizeMode.PERCENT);
		setFlow(engine.ui.layout.Flow.COLUMN);
		setBackground(Skins.get(Drawables.PANEL_BG));
		setLayer(Layer.top);
		setAlign(HAlign.Center, VAlign.Center);

		Panel box = new Panel();
		box.fillWidth();
		box.setHeightPercent(10);
		addChild(box);

		Label labText = new Label(GameApp.getInstance().getString(ResourceIds.NOTICE_TITLE), 0xFFFFFFFF, 24);
		labText.wrapContent();
		labText.setMargins(10, 10, 0, 0);
		box.add(labText);

		Button closeup = new Button();
		closeup.setHAlign(HAlign.Right);
		closeup.setSize(48, 48);
		closeup.setMargins(0, -12, -12, 0);
		closeup.setStateBackgrounds(Skins.get(Drawables.CLOSE),
				Skins.get(Drawables.CLOSE_PRESSED), null);
		closeup.setOnClick(new ShopButtonCloseHandler(this));
		box.add(closeup);

		// The scroll list lets a long notice in label scroll inside the window.
		listBox = new ScrollList();
		listBox.fillWidth();
		addChild(listBox);
		
		listBox.setInnerPadding(10);
		
		label= new TextBlock("", 0xFFFFFFFF, 20);
		label.fillWidth();
		label.wrapText();
		
		listBox.add(label);
	}
}
