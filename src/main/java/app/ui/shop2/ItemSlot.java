/*
 * Builds a reusable shop list row with a coin icon, a wrapping info text and a buy button whose
 * click runs a ConfirmListener bound to this slot. ShopPanel.onRun writes the slot's text, index
 * and state on each refresh and reuses slots rather than rebuilding them.
 */
package app.ui.shop2;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.res.ResourceLookup;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.core.drawable.BorderDrawable;
import engine.graphics.drawable.ImageDrawable;
import engine.event.action.Action;
import engine.widget.Button;
import engine.widget.Panel;
import gui.widget.TextBlock;
import gui.widget.base.View;

/**列表中的一行：图标、文字和按钮
 */
final class ItemSlot extends Panel{
	byte index, state;
	
	/**
	 * Created once per slot, so the same handler stays attached across refreshes that rewrite
	 * index and state.
	 */
	final Action clickHandler= new ConfirmListener(this);
	
	Button buyButton;
	TextBlock infoText;
	
	ItemSlot(){
		fillWidth();
		setLocation(15, 3);
		setBackground(new BorderDrawable(0xFF775D3C, 1, 8));
		buyButton= new Button(GameApp.getInstance().getString(ResourceIds.BUY), 0xFFFFFFFF, 18);
		buyButton.setSize(80, 32);
		buyButton.setAlign(HAlign.Right, VAlign.Center);
		buyButton.setOnClick(clickHandler);
		add(buyButton);
		// Row height is three button heights, 96 with the 32-high button.
		setHeight(buyButton.getHeight()*3);
		
		View coin= new View();
		coin.setSize(39, 40);
		coin.setAlign(HAlign.Left, VAlign.Center);
		coin.setBackground(new ImageDrawable(ResourceLookup.getIcon(174), (byte) 0));
		add(coin);
		
		infoText= new TextBlock("", 0xFFFFFFFF, 18);
		infoText.setMargins(50, 0, 0, 0);
		infoText.setLineGap(10);
		infoText.setVAlign(VAlign.Center);
		infoText.setWidthPercent(80);
		infoText.wrapText();
		
		add(infoText);
	}
}
