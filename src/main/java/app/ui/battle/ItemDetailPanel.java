/*
 * Builds a singleton tooltip panel describing one item. showItem fills the labels from an
 * ItemInfo, decides whether the action button is offered, sizes the panel from its labels and
 * opens it through TooltipManager on the side that fits the screen. The button runs
 * BuyItemListener, which reads itemId back from this panel, so showItem must run before the button
 * can be clicked.
 */
package app.ui.battle;

import app.data.manager.ActivityManager;
import app.data.player.PlayerManager;
import app.ui.style.GradientBackground;
import app.ui.tooltip.TooltipManager;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.RichText;
import engine.widget.layout.LayoutType;
import proto.item.ItemInfo;

public final class ItemDetailPanel extends Panel {
	/**
	 * Created once here and attached to the button only when showItem allows buying.
	 */
	private Action buyListener;

	public static ItemDetailPanel instance= new ItemDetailPanel();
	
	Label titleLabel;
	RichText factionLabel;
	RichText ownerLabel;
	RichText descLabel;
	RichText levelLabel;
	Button actionButton;
	RichText hintLabel;
	RichText countLabel;
	
	ItemDetailPanel() {
		buyListener= new BuyItemListener(this);
		
		setWidth(300);
		setLayout(LayoutType.VERTICAL);
		setBackground(new GradientBackground(0xFF000000,0xFF775D3C));
		setPadding(10);
		
		titleLabel= new Label();
		titleLabel.setColor(0xFFFFCC00);
		titleLabel.setFontSize(24);
		titleLabel.autoSize();
		add(titleLabel);
		
		ownerLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_GUILD),0xFFFFFFFF,18);
		ownerLabel.enableWrap();
		ownerLabel.fitHeight();
		add(ownerLabel);
		
		factionLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_TIER),0xFFFFFFFF,18);
		factionLabel.enableWrap();
		factionLabel.fitHeight();
		add(factionLabel);
		
		// The count text starts as "0/2". showItem rewrites it as the item's count over 2.
		countLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_COUNT) + "0/2",0xFFFFFFFF,18);
		countLabel.enableWrap();
		countLabel.fitHeight();
		add(countLabel);
		
		levelLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_OWNER),0xFFFFFFFF,18);
		levelLabel.enableWrap();
		levelLabel.fitHeight();
		add(levelLabel);
		
		descLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_DESCRIPTION),-1,18);
		descLabel.enableWrap();
		descLabel.fitHeight();
		add(descLabel);
		
		hintLabel= new RichText(GameApp.getInstance().getString(ResourceIds.DETAIL_HINT),0xFF888888,18);
		hintLabel.enableWrap();
		hintLabel.fitHeight();
		add(hintLabel);
		
		actionButton= new Button(GameApp.getInstance().getString(ResourceIds.DETAIL_ACTION_BUTTON));
		actionButton.setSize(80,36);
		actionButton.setMargin(0,15,0,0);
		actionButton.setHorizontalAlign(HAlign.Center);
		add(actionButton);
	}
	/**
	 * Holds the id of the item last passed to showItem, which BuyItemListener sends in its
	 * request.
	 */
	int itemId;
	final void showItem(ItemInfo d, int x, int y) {
		itemId= d.getId();
		titleLabel.setText(d.getName() + " " + (int) d.getLevel()+GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX));
		ownerLabel.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_GUILD)+d.getGuild());
		levelLabel.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_OWNER)+d.getOwner());
		StringBuilder buf= new StringBuilder();
		buf.append("@{#ffffffff}");
		buf.append(GameApp.getInstance().getString(ResourceIds.DETAIL_DESCRIPTION));
		buf.append("@{#ff00ff00}");
		buf.append(d.getDescription());
		descLabel.setText(buf.toString());
		buf.delete(0, buf.length());
		// The tier name is colored with Tier.colors at the item's tier, so getTier must be a valid
		// index into both Tier arrays.
		buf.append("@{#ffffffff}").append(GameApp.getInstance().getString(ResourceIds.DETAIL_TIER)).append("@{#").append(Tier.colors[d.getTier() ]).append("}").append(Tier.names[d.getTier()]);
		factionLabel.setText(buf.toString());
		
		countLabel.setText(GameApp.getInstance().getString(ResourceIds.DETAIL_COUNT)+(int) d.getCount() + "/2");
		
		// The button is hidden and its click action cleared in five cases, checked in order: the
		// count has reached 2, the item id equals the player's id, an activity is active, no
		// activities remain, or the owner matches the player's first character name. Only when
		// none of these holds is the button shown with the buy action.
		if(d.getCount() == 2) {
			actionButton.setVisible(false);
			actionButton.setOnClick(null);
		} else if(d.getId() == PlayerManager.instance.getPlayer().getId()) {
			actionButton.setVisible(false);
			actionButton.setOnClick(null);
		} else if(ActivityManager.instance.getStatus().getActiveCount() > 0) {
			actionButton.setVisible(false);
			actionButton.setOnClick(null);			
		} else if(ActivityManager.instance.getStatus().getRemainingCount() == 0) {
			actionButton.setVisible(false);
			actionButton.setOnClick(null);			
		} else if(d.getOwner() != null  &&  d.getOwner().equals(PlayerManager.instance.getPlayer().getCharacters()[0].getName())) {
			actionButton.setVisible(false);
			actionButton.setOnClick(null);						
		} else {
			actionButton.setVisible(true);
			actionButton.setOnClick(buyListener);
		}
		
		// The height adds 30 to the title, sums the other label heights, adds 36 for the button
		// and is raised to at least 250. For example, a title of 30 plus six labels of 20 gives 60
		// + 120 + 36 = 216, so the height becomes 250.
		int th= titleLabel.getHeight() + 30;
		int ah= ownerLabel.getHeight();
		int fh= factionLabel.getHeight();
		int ch= countLabel.getHeight();
		int lh= levelLabel.getHeight();
		int dh= descLabel.getHeight();
		int hh= hintLabel.getHeight();
		
		int available= th+ah+fh+ch+lh+dh+hh+36;
		int panelWidth= 260;
		if(available < 250)
			available= 250;
		
		setHeight(available);
		
		// open towards the side that keeps the panel on an 800x480 screen
		if(x + panelWidth > 800) {
			// For example, x=600 gives 600+260 = 860 > 800, so the panel is anchored right. At
			// y=300 with a height of 250, 550 > 480, so it is also anchored to the bottom.
			if(y + available > 480) 
				TooltipManager.getInstance().showAnchored(this, x, y, HAlign.Right, VAlign.Bottom);
			else
				TooltipManager.getInstance().showAnchored(this, x, y, HAlign.Right, VAlign.Top);
		} else {
			if(y + available > 480) 
				TooltipManager.getInstance().showAnchored(this, x, y, HAlign.Left, VAlign.Bottom);
			else
				TooltipManager.getInstance().showAnchored(this, x, y, HAlign.Left, VAlign.Top);
		}
	}

}
