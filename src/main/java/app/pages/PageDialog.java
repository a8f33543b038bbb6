/*
 * Singleton popup showing a PlotGrid as a tab bar with one DetailPanel per slot. setData stores
 * the grid and a status index; refresh builds the tabs once from the first valid grid, then passes
 * each panel its slot and the chosen status. DialogItemListener reads data, loaded and shown to
 * turn tab clicks into requests.
 */
package app.pages;

import android.graphics.Bitmap;

import engine.widget.Popup;
import app.res.ResourceLookup;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Layer;
import engine.widget.Tab;
import engine.widget.TabBar;

import model.plot.PlotGrid;
import model.chapter.Slot;
import model.plot.PlotCell;

public final class PageDialog extends Popup {
	public static final PageDialog INSTANCE = new PageDialog();

	private TabBar tabs = null;
	private int selectedIndex = 0;

	PlotGrid data = null;
	/**
	 * Set once refresh has built the tabs and never cleared, so the tabs are built at most once.
	 */
	boolean loaded = false;
	/**
	 * True between onShow and onHide; DialogItemListener ignores clicks while it is false.
	 */
	boolean shown = false;

	private final Action listener = new DialogItemListener(this);

	private PageDialog() {
		setAlignment(HAlign.Center, VAlign.Center);
		setSize(600, 420);
		setLayer(Layer.mid);
		setTitle(GameApp.getInstance().getString(ResourceIds.PAGE_DIALOG_TITLE));
		tabs = new TabBar((byte) 0);
		tabs.fillParent();
		tabs.setListener(listener);
		addChild(tabs);
	}

	/**
	 * Only stores the values; refresh must be called to update the tabs.
	 */
	final void setData(PlotGrid data, int index) {
		this.selectedIndex = index;
		this.data = data;
	}

	public final void refresh() {
		model.plot.PlotUnit[] slots;
		PlotCell[] statuses;
		PlotCell status;

		// Returns without change unless data, both arrays and the status at selectedIndex exist;
		// e.g. with 3 statuses, index 3 or -1 returns early.
		if (this.data == null || this.selectedIndex < 0
				|| (slots = this.data.getSlots()) == null
				|| (statuses = this.data.getStatuses()) == null
				|| this.selectedIndex >= statuses.length || (status = statuses[this.selectedIndex]) == null)
			return;
		// tabs are built once; first and last tab get their own artwork
		if (!this.loaded && tabs.getTabCount() == 0) {
			if (!this.loaded) {
				Bitmap firstTabNormal = ResourceLookup.getBitmap(171);
				Bitmap firstTabSelected = ResourceLookup.getBitmap(168);
				Bitmap middleTabNormal = ResourceLookup.getBitmap(172);
				Bitmap middleTabSelected = ResourceLookup.getBitmap(169);
				Bitmap lastTabNormal = ResourceLookup.getBitmap(173);
				Bitmap lastTabSelected = ResourceLookup.getBitmap(170);

				for(int slotIndex = 0; slotIndex < slots.length; ++slotIndex) {
					Slot slot = slots[slotIndex];
					Tab tab;
					// A single slot gets the first-tab art; with two slots, no middle art is used.
					if(slotIndex == 0) {
						tab = new Tab(slot.getName(), firstTabNormal, firstTabSelected);
					} else if(slotIndex == slots.length - 1) {
						tab = new Tab(slot.getName(), lastTabNormal, lastTabSelected);
					} else {
						tab = new Tab(slot.getName(), middleTabNormal, middleTabSelected);
					}

					this.tabs.addTab(tab, new DetailPanel());
				}
				this.loaded = true;
			}
		}

		DetailPanel panel;
		// Every panel gets its own slot but the same status, the one chosen by selectedIndex.
		for(int tabIndex = 0; tabIndex < this.tabs.getTabCount(); ++tabIndex) {
			panel = (DetailPanel)this.tabs.getPanel(tabIndex);
			panel.showSelection(slots[tabIndex], status);
		}
	}

	@Override
	protected final void onShow() {
		// Before the first refresh there are no tabs to select.
		if(this.loaded) {
			this.tabs.selectTab(0);
		}

		super.onShow();
		this.shown = true;
	}

	@Override
	protected final void onHide() {
		this.shown = false;
		super.onHide();
	}
}
