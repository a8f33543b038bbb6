/*
 * Builds a singleton dialog with one tab per tier, each holding a SlotColumn of level slots.
 * refreshSlots empties every slot and refills them from BattleScreen.instance.entries, placing
 * each item under its tier's tab and its level slot.
 */
package app.ui.battle;

import app.dialog.BaseDialog;
import core.res.ImageCache;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.view.image.ImageSkin;
import engine.widget.Label;
import gui.widget.TabView;
import engine.widget.TitlePosition;
import proto.item.ItemInfo;

public final class TeamPanel extends BaseDialog {
	/**
	 * Holds five level captions, 20 to 140 in steps of 30, matching the slots computed in
	 * refreshSlots.
	 */
	public static final String []levelLabels= {
		"20"+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX),
		"50"+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX),
		"80"+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX),
		"110"+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX),
		"140"+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX),		
	};

	/**
	 * Holds the tab text colors, indexed by tier. With five entries, Tier.names must not be longer
	 * than five.
	 */
	public static final int []colors= {
		0xFFFFFFFF,
		0xFF22AC38,
		0xFF00AEEF,
		0xFFFF00FF,
		0xFFFFF200 };

	static TeamPanel instance= new TeamPanel();
	private SlotColumn []slotPanels= new SlotColumn[Tier.names.length];
	private TabView grid;
	
	private TeamPanel() {
		this.setTitlePosition(TitlePosition.top);
		this.setAlign(HAlign.Center, VAlign.Center);
		this.setSizePercent(80, 90);
		this.setTitle(GameApp.getInstance().getString(ResourceIds.TEAM_PANEL_TITLE));
		
		grid= new TabView();
		grid.fillParent();
		grid.setTabStyle((byte)0);
		grid.setTabHeight(36);
		this.add(grid);
		
		for(int i= 0; i < Tier.names.length; ++i) {			
			Label label= new Label(Tier.names[i], colors[i], 18);
			label.autoHeight();
			label.setTextAlign(HAlign.Center);
			// Each tab label has a background built from two cached bitmaps.
			ImageSkin icon= new ImageSkin(ImageCache.getBitmap(172), ImageCache.getBitmap(169));
			icon.setScaleMode((byte)0);
			label.setBackground(icon);
			label.setWidth(110);
			slotPanels[i]= new SlotColumn(this);
			grid.addTab(label, slotPanels[i]);
		}		
	}
	
	final void refreshSlots() {
		// Rows from the previous refresh are removed first, so calling this again does not
		// duplicate items.
		for(int i= 0; i < slotPanels.length; ++i)
			for(int j= 0; j < slotPanels[i].panels.getChildCount(); j++) {
				SlotPanel p= (SlotPanel)slotPanels[i].panels.getChildAt(j);
				p.rows.removeAll();
			}
		if(BattleScreen.instance.entries.size() > 0) {
			for(FloatingItem r : BattleScreen.instance.entries) {
				ItemInfo d= r.data;
				
				// level slots of 30 starting at 20, clamped to the five columns
				int sln= (d.getLevel() - 20) / 30;
				// Java division truncates toward zero, so levels 0 to 49 all give 0. For example,
				// level 75 gives (75-20)/30 = 1, and level 200 gives 6, which is clamped to 4.
				if(sln < 0)
					sln= 0;
				else if(sln > 4)
					sln= 4;
				// The tier picks the tab and sln picks the slot, so each SlotColumn needs at least
				// five slot panels.
				SlotPanel p= (SlotPanel)slotPanels[d.getTier()].panels.getChildAt(sln);
				
				RowData rd= new RowData(this);
				rd.data= d;
				{
					// Uses the same icon id scheme as FloatingItem: 301 plus the tier.
					ImageSkin img= new ImageSkin(ImageCache.getBitmap(301+d.getTier()), (byte)0 );
					img.setScaleMode((byte)0);
					rd.icon.setImage(img);
				}
				rd.levelLabel.setText(d.getName() + " " + (int) d.getLevel()+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX));
				rd.ownerLabel.setText(GameApp.getInstance().getString(ResourceIds.SLOT_GUILD)+d.getGuild());
				rd.factionLabel.setText(GameApp.getInstance().getString(ResourceIds.SLOT_OWNER) + d.getOwner());
				rd.countLabel.setText(GameApp.getInstance().getString(ResourceIds.SLOT_COUNT)+(int) d.getCount() + "/2");
				
				p.rows.add(rd);
			}
		}
	}
}
