/*
 * Shared popup that shows a unit's item description with a row of action buttons chosen by item
 * type, placed near the tapped cell and kept inside the screen. show rebuilds the title and
 * buttons only when a different unit is passed. It then either hides the tooltip, when there is no
 * item, or shows the popup through TooltipManager. The claim button reuses one ClaimRewardListener
 * whose item is reset per unit, and type 256's secondary button uses the shared cache-clearing
 * listener.
 */
package game.ui.popup;

import android.graphics.Paint;
import android.graphics.Rect;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.app.Sprites;
import com.calnodor.TooltipText;

import app.stage.Stage;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Caption;
import engine.widget.Panel;
import engine.widget.base.Actor;
import engine.widget.base.Popup;
import engine.widget.style.FrameStyle;
import engine.widget.style.LayoutStyle;

import game.ui.item.UnitCell;
import game.ui.style.Styles;
import app.ui.tooltip.TooltipManager;
import app.controls.TextButton;

import model.item.Item;
import model.unit.Unit;

class ItemTipPopup extends Popup
{
	final void show(final Actor actor) {
		final Unit unit = ((UnitCell)actor.getUserObject()).getUnit();
		// For the same unit as last time, the earlier buttons and title are kept and only the
		// position is recomputed.
		if (this.currentItem != unit) {
			this.currentItem = unit;
			// Buttons are cleared before the type switch. For a unit without an item the row stays
			// empty and the title keeps its old text.
			this.actionList.clear();
			final Item conf = unit.item();
			if (conf != null) {
				this.titleLabel.setText(TooltipText.describeCard(conf));
				// Types 1, 2, 4 and 256 share the shop, mode and inventory buttons. Type 2 adds
				// chapter, 4 adds claim and 256 adds a secondary button. Type 16 has inventory and
				// secondary, 32 has only inventory, and any other type gets no buttons.
				switch (conf.type()) {
					case 1:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SHOP_ACTION), new ShopActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.MODE_ACTION), new UnitModeListener(unit, (byte)1)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						break;
					case 2:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SHOP_ACTION), new ShopActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.MODE_ACTION), new UnitModeListener(unit, (byte)1)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.CHAPTER_ACTION), new ChapterActionListener(unit)));
						break;
					case 4:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SHOP_ACTION), new ShopActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.MODE_ACTION), new UnitModeListener(unit, (byte)1)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						// Created once and reused. Setting item before adding the button makes the
						// claim act on the unit currently shown.
						if (this.useListener == null) {
							this.useListener = new ClaimRewardListener(this, (byte)0);
						}
						this.useListener.item = unit;
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.CLAIM_ACTION), this.useListener));
						break;
					case 16:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SECONDARY_ACTION), new SecondaryActionListener(unit)));
						break;
					case 32:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						break;
					case 256:
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SHOP_ACTION), new ShopActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.MODE_ACTION), new UnitModeListener(unit, (byte)1)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.INVENTORY_ACTION), new InventoryActionListener(unit)));
						this.actionList.add(createActionButton(Game.get().text(ResourceIds.SECONDARY_ACTION), this.closeListener));
						break;
					default:
						break;
				}
				// Height is the title's height plus 50 for the button row.
				this.setHeight(this.titleLabel.getHeight() + 50);
			}
		}
		// Checked on every call, so a cached unit whose item has since become null still hides the
		// tooltip.
		if (this.currentItem.item() == null) {
			TooltipManager.getInstance().hide();
		}
		else {
			final Rect box = actor.bounds();
			final int centerX = box.centerX();
			final int centerY = box.centerY();
			final int hei = this.getHeight();
			final int wid = this.getWidth();
			Stage.get().getBounds();
			int x, y;
			int offset = 15;
			// keep the popup inside the screen
			if (centerX + wid > Game.get().screenWidth()) {
				// For example, with screen width 800, popup width 244 and centerX 600, 844 exceeds
				// 800, so x = 800 - 15 - 244 = 541. Otherwise the popup starts at the cell's
				// centre.
				x = Game.get().screenWidth() - offset - wid;
			} else {
				x = centerX;
			}
			if (centerY + hei > Game.get().screenHeight()) {
				// The same rule applies vertically, with the same 15-pixel margin.
				y = Game.get().screenHeight() - offset - hei;
			} else {
				y = centerY;
			}
			TooltipManager.getInstance().showAtView(this, x, y);
		}
	}
	
	
	/**
	 * Builds a bottom-aligned text button for the action row, wired to the given listener.
	 */
	private static TextButton createActionButton(final String text, final Action listener) {
		final TextButton control = new TextButton(text, -1, 18);
		control.setVerticalAlign(VAlign.Bottom);
		control.setPadding(2, 0);
		control.setTextOffset(7, 3);
		control.setClickListener(listener);
		return control;
	}
	
	
	/**
	 * Title and action row start null until the body builds them; the width is fixed here from the
	 * measured sample text.
	 */
	ItemTipPopup() {
		this.currentItem = null;
		this.titleLabel = null;
		this.actionList = null;
		this.closeListener = new ClearCacheListener(this);
		this.setBackground(Styles.sprite(Sprites.POPUP_BACKGROUND));
		this.setRadius(5);
		this.setStyle(FrameStyle.DEFAULT);
		final Paint p = new Paint(1);
		p.setTextSize(18.f);
		// eight times the sample text width plus fixed padding
		final int x = (int)(p.measureText(Game.get().text(ResourceIds.POPUP_WIDTH_SAMPLE)) + 0.5) * 8 + 56 + 24 + 4;
		// The cast applies before the multiplication: a sample of 20.3 px rounds to 20, giving
		// 20*8 + 84 = 244, and the title gets 234 of that.
		this.setWidth(x);
		(this.actionList = new Panel(LayoutStyle.HORIZONTAL)).fitContent();
		// The action row is a fixed 40 pixels at the bottom, and the title sits at the top.
		this.actionList.setHeight(40);
		this.actionList.setAlign(HAlign.Center, VAlign.Bottom);
		this.addContent(this.actionList);
		(this.titleLabel = new Caption("", -1, 18)).setWidth(x - 10);
		this.titleLabel.setAlign(HAlign.Center, VAlign.Top);
		this.addContent(this.titleLabel);
	}
	
	
	/**
	 * Creates the single instance lazily on the first call.
	 */
	public static ItemTipPopup getInstance() {
		if (ItemTipPopup.instance == null) {
			ItemTipPopup.instance = new ItemTipPopup();
		}
		return ItemTipPopup.instance;
	}
	
	
	private static ItemTipPopup instance = null;
	private Unit currentItem;
	private Caption titleLabel;
	private Panel actionList;
	private ClaimRewardListener useListener;
	private final Action closeListener;
}
