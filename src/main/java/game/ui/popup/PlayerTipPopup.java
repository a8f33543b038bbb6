/*
 * Shared popup for a unit's item: a wrapped description with mode and close buttons, anchored at
 * the tapped cell and aligned toward the screen's interior. As in ItemTipPopup, its content is
 * rebuilt only when a different unit is shown, and a unit without an item hides the tooltip
 * instead.
 */
package game.ui.popup;

import android.graphics.Rect;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.app.Sprites;
import com.calnodor.TooltipText;

import app.stage.Stage;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Caption;
import engine.widget.Panel;
import engine.widget.base.Actor;
import engine.widget.base.Popup;
import engine.widget.style.LayoutStyle;

import game.ui.item.UnitCell;
import game.ui.style.Styles;
import app.ui.tooltip.TooltipManager;
import app.controls.TextButton;

import model.item.Item;
import model.unit.Unit;

final class PlayerTipPopup extends Popup
{
	final void show(final Actor actor) {
		final Unit unit = ((UnitCell)actor.getUserObject()).getUnit();
		if (this.currentItem != unit) {
			this.currentItem = unit;
			// All content is removed before rebuilding, so a unit without an item leaves the popup
			// empty.
			this.clear();
			final Item conf = unit.item();
			if (conf != null) {
				final Caption description = new Caption(TooltipText.describeCard(conf), -1, 18);
				description.setWidth(190);
				description.setWrap();
				this.addContent(description);
				final Panel footer = new Panel();
				footer.fitContent();
				footer.setHeight(50);
				footer.setStyle(LayoutStyle.FLOW);
				final TextButton gotoBtn = new TextButton(Game.get().text(ResourceIds.MODE_ACTION));
				gotoBtn.setPadding(2, 5);
				// Mode 2 here, where the item popup passes mode 1.
				gotoBtn.setClickListener(new UnitModeListener(unit, (byte)2));
				footer.add(gotoBtn);
				final TextButton checkBtn = new TextButton(Game.get().text(ResourceIds.CLOSE_ACTION));
				checkBtn.setPadding(8, 5);
				checkBtn.setClickListener(new ItemCloseListener(unit));
				footer.add(checkBtn);
				this.addContent(footer);
				// Adding 50 to the description height leaves room for the 50-pixel footer.
				this.setHeight(description.getHeight() + 50);
			}
		}
		
		if (this.currentItem.item() == null) {
			TooltipManager.getInstance().hide();
		}
		else {
			final Rect rect = actor.bounds();
			final int anchorX = rect.centerX();
			final int anchorY = rect.centerY();
			final Rect group = Stage.get().getBounds();
			HAlign alignLeft = HAlign.Right;
			VAlign alignTop = VAlign.Bottom;
			// Cells in the left or top half of the stage get Left or Top alignment. For example, a
			// stage centre of (400, 240) and an anchor of (600, 100) gives Right and Top.
			if (anchorX <= group.centerX()) {
				alignLeft = HAlign.Left;
			}
			if (anchorY <= group.centerY()) {
				alignTop = VAlign.Top;
			}
			TooltipManager.getInstance().showAnchored(this, anchorX, anchorY, alignLeft, alignTop);
		}
	}
	
	
	/**
	 * The width is fixed at 200 pixels with vertical stacking, and the 190-pixel description fits
	 * inside it.
	 */
	private PlayerTipPopup() {
		this.currentItem = null;
		this.setBackground(Styles.sprite(Sprites.POPUP_BACKGROUND));
		this.setWidth(200);
		this.setRadius(5);
		this.setStyle(LayoutStyle.VERTICAL);
	}
	
	
	public static PlayerTipPopup getInstance() {
		if (PlayerTipPopup.instance == null) {
			PlayerTipPopup.instance = new PlayerTipPopup();
		}
		return PlayerTipPopup.instance;
	}
	
	
	private static PlayerTipPopup instance = null;
	private Unit currentItem;
}
