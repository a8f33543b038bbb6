/*
 * Builds one fixed-height row for a recipe entry: an icon on the left, a buy button and a status
 * label on the right, and a text column in between with title, description, optional reward slots
 * and an optional countdown. applyState switches which of the button or label is visible and
 * recolors the description by the entry's state, and only state 2 wires the button to a
 * RowActionHandler that reports to the owning MissionScreen. The constructor sums the heights of
 * the column's parts to size the row.
 */
package app.ui.shop2;

import com.game.app.Drawables;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.res.ResourceLookup;
import app.ui.item.ItemDecoration;
import app.ui.skin.Skins;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import gui.core.drawable.BorderDrawable;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Button;
import engine.ui.Countdown;
import engine.widget.Label;
import engine.widget.Panel;
import gui.widget.TextBlock;
import gui.widget.base.View;
import engine.widget.layout.LayoutMode;
import gui.widget.layout.SizeMode;
import model.item.Item;
import model.item.ItemStack;
import model.recipe.RecipeEntry;

/**借助分状态展现的详细信息
 */
final class ItemRow extends Panel{
	RecipeEntry entry;
	/**按条目状态刷新按钮、提示文字和颜色
	 */
	void applyState(RecipeEntry state){
		// States 0, 1 and 3 show the label and remove the button's handler; state 2 shows the
		// button with a new RowActionHandler; any other value leaves the widgets as they were.
		switch(state.getState()){
			case 3:{
				statusLabel.setTextColor(0xFF888888);
				actionLabel.setText(GameApp.getInstance().getString(ResourceIds.OFF_SHELF));
				actionLabel.setVisible(true);
				actionButton.setVisible(false);
				actionButton.setOnClick(null);
				break;
			}
			case 1:{
				actionLabel.setText(GameApp.getInstance().getString(ResourceIds.COOLING));
				actionLabel.setVisible(true);
				actionButton.setVisible(false);
				actionButton.setOnClick(null);
				statusLabel.setTextColor(0xFFFFFFFF);
				break;
			}
			case 2:{
				actionLabel.setVisible(false);
				actionButton.setVisible(true);
				actionButton.setOnClick(new RowActionHandler(listener, this));
				statusLabel.setTextColor(0xFF00FF00);
				break;
			}
			case 0:{
				statusLabel.setTextColor(0xFF888888);
				actionLabel.setText(GameApp.getInstance().getString(ResourceIds.PAID_FOR));
				actionLabel.setVisible(true);
				actionButton.setVisible(false);
				actionButton.setOnClick(null);
				break;
			}
		}
	}
	
	/**
	 * Passed to every RowActionHandler that applyState creates.
	 */
	final MissionScreen listener;
	
	ItemRow(final MissionScreen listener, RecipeEntry singlePayment){
		super();
		this.listener= listener;
		this.entry= singlePayment;
		
		fillWidth();
		setInnerPadding(5);
		setSizeMode(SizeMode.FIXED);
		setBackground(new BorderDrawable(0xFF775D3C, 1, 8));
		
		icon= new View();
		icon.setSize(64, 64);
		icon.setVAlign(VAlign.Center);
		icon.setBackground(new ImageDrawable(ResourceLookup.getIcon(174), (byte) 0));
		add(icon);
		
		actionButton= new Button(GameApp.getInstance().getString(ResourceIds.BUY));
		actionButton.setSize(80, 36);
		actionButton.setAlign(HAlign.Right, VAlign.Center);
		add(actionButton);
		
		actionLabel= new Label(GameApp.getInstance().getString(ResourceIds.NOT_READY), 0xFF775D3C, 20);
		actionLabel.wrapContent();
		actionLabel.setAlign(HAlign.Right, VAlign.Center);
		add(actionLabel);
		actionLabel.setVisible(false);
		
		//文本部分单独放在一个分栏
		Panel textcolumn= new Panel();
		textcolumn.fillRemaining();
		textcolumn.setMargins(74, 0, 90, 0);
		textcolumn.setSizeMode(SizeMode.FILL);
		textcolumn.setLayout(LayoutMode.COLUMN);
		add(textcolumn);
		
		/**顺延累计高度
		 */
		int totalHeight= 0;
		
		nameLabel= new Label(entry.getTitle(), 0xFFFFFFFF, 20);
		nameLabel.wrapContent();
		textcolumn.add(nameLabel);
		
		totalHeight+=nameLabel.getHeight();
		
		statusLabel= new TextBlock(entry.getDescription());
		
		statusLabel.setTextSize(18);
		statusLabel.fillWidth();
		statusLabel.wrapText();
		textcolumn.add(statusLabel);
		
		// Must run after actionButton, actionLabel and statusLabel exist, since applyState touches
		// all three.
		applyState(entry);
		
		totalHeight+= statusLabel.getHeight();
		
		// The row is at least four title heights tall: a 24-high title and a 40-high description
		// give 64, raised to 96.
		if(totalHeight<nameLabel.getHeight()*4)
			totalHeight= nameLabel.getHeight()*4;
		if(entry.getRewards()!=null){
			iconsBox= new Panel();
			iconsBox.fillWidth();
			iconsBox.setHeight(50);
			iconsBox.setLayout(LayoutMode.ROW);
			textcolumn.add(iconsBox);
			
			totalHeight+= iconsBox.getHeight();
			
			Label caption= new Label(GameApp.getInstance().getString(ResourceIds.REWARDS), 0xFFFFFF00, 18);
			caption.setVAlign(VAlign.Center);
			caption.wrapContent();
			iconsBox.add(caption);
			
			// One 48x48 slot per reward, each showing the reward through an ItemDecoration that
			// ItemTooltipHandler reads back on press.
			iconSlots= new View[entry.getRewards().length];
			for(int i=0;i<iconSlots.length;i++){
				iconSlots[i]= new View();
				iconSlots[i].setMargins(10, 1, 0, 0);
				iconSlots[i].setSize(48, 48);
				iconSlots[i].setBackground(Skins.getStates(Drawables.SLOT, Drawables.SLOT_PRESSED));
				iconSlots[i].enableTouch();
				
				iconSlots[i].setOnPress(new ItemTooltipHandler(iconSlots[i]));
				
				// This local entry shadows the field, which is why the reward is read through
				// this.entry.
				ItemStack entry = new ItemStack();
				entry.load(this.entry.getRewards()[i]);
				iconSlots[i].setDecoration(new ItemDecoration(entry));
				
				iconsBox.add(iconSlots[i]);
			}
		}
		
		
		// The countdown group is as tall as the title and adds that height again; with rewards the
		// reward box's 50 is added too, so 96 plus 50 plus 24 gives 170.
		if(entry.getTimeLeft()>0){
			Panel timeGroup= new Panel();
			timeGroup.fillWidth();
			timeGroup.setHeight(nameLabel.getHeight());
			timeGroup.setLayout(LayoutMode.ROW);
			timeGroup.setMargins(0, 10, 0, 0);
			textcolumn.add(timeGroup);
			
			Label caption2= new Label(GameApp.getInstance().getString(ResourceIds.TIME_LEFT), Item.COLORS[2], 18);
			caption2.wrapContent();
			timeGroup.add(caption2);
			
			timeBar= new Countdown((byte) 0);
			timeBar.wrapContent();
			timeBar.setMargins(5, 0, 0, 0);
			timeBar.setTime(entry.getTimeLeft());
			timeGroup.add(timeBar);
			
			totalHeight+= nameLabel.getHeight();
		}
		
		setHeight(totalHeight);
	}
	
	View icon;
	Button actionButton;
	Label actionLabel;
	Panel iconsBox;
	
	View[] iconSlots;
	
	Label nameLabel;
	TextBlock statusLabel;
	Countdown timeBar;
}
