/*
 * Builds and refreshes the VIP status panel, a singleton whose root holds three rows. The header
 * row has a tag, a level icon and a badge, an action button that opens VipPanel, and a progress
 * text over a gauge and a claim button. The middle row is a scrolling list of benefit
 * descriptions, and the bottom row holds an info button. bindImages attaches fixed bitmaps, and
 * unbindImages clears and releases them. currentId records which level icon updateView loaded, so
 * that icon is released as well. updateView reads VipData and chooses one of three layouts: level
 * 0, maximum level, or any level in between. Event 4105 is routed to VipRefreshListener.
 */
package app.ui.challenge;

import com.game.app.DrawableIds;
import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.data.cache.VipData;
import app.res.ResourceLookup;
import app.ui.style.ProgressDrawable;
import app.ui.skin.Skin;
import engine.event.types.EventTypes;
import engine.event.action.Action;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.drawable.ImageDrawable;
import engine.widget.Label;
import engine.widget.ListBox;
import engine.widget.Panel;
import engine.widget.RichLabel;
import engine.widget.RichText;
import engine.widget.image.ImageView;
import gui.widget.layout.BoxLayouts;
import gui.widget.layout.FlowLayouts;
import model.vip.VipInfo;

public final class ChallengePanel extends Panel
{
    //single instance
    public static ChallengePanel instance = new ChallengePanel();

    /**
     * Public state; updateView resets state to 0 and hides panelA and panelB when they are set,
     * showing root instead.
     */
    public byte state;
    public Panel panelA, panelB;
    public Action listener;

    /**
     * Field initialisers run before the constructor body, so both listeners exist when the
     * constructor attaches them.
     */
    private Action timedListener = new VipRefreshListener(this);
    private Action challengeClickListener = new ChallengeClickListener(this);
    /**
     * Resource id of the level icon that updateView last loaded, starting at 345. unbindImages
     * releases this id, so it must match the loaded bitmap: level 2 gives 347.
     */
    private int currentId = 345;

    //All UI elements to be use
    private Panel root, headerRow, rewardRow;
    private ListBox infoText;
    private ImageView actionButton, tagButton, iconButton, badgeButton;
    private RichLabel progressLabel;
    private Panel gauge;
    private ProgressDrawable gaugeBar;
    private Label percentLabel;
    private ImageView claimButton, infoButton;

    private ChallengePanel()
    {
    	setSizePercent(96, 98);
    	setAlign(HAlign.Center, VAlign.Center);
    	
        // root holds the header, list and reward rows, sized 25%, 50% and 25% of its height.
        root = new Panel();
        root.fillParent();
        root.setLayout(FlowLayouts.STACK);
        add(root);
        
        headerRow = new Panel();
        headerRow.fillWidth();
        headerRow.setHeightPercent(25);
        headerRow.setLayout(BoxLayouts.HORIZONTAL);
        root.add(headerRow);

        infoText = new ListBox();
        infoText.setWidthPercent(99);
        infoText.setHeightPercent(50);
        infoText.setHorizontalAlign(HAlign.Center);
        infoText.setBackground(Skin.get(DrawableIds.PANEL_BG));
        infoText.enableScrolling();
        infoText.setPadding(10);
        infoText.setSpacing(5);
        root.add(infoText);

        rewardRow = new Panel();
        rewardRow.fillWidth();
        rewardRow.setHeightPercent(25);
        root.add(rewardRow);

        // The header is split three ways: the left quarter holds the tag, level icon and badge in
        // a row, the middle quarter holds the action button, and the right part takes the rest.
        Panel left = new Panel();
        left.setWidthPercent(25);
        left.setHeight(40);
        left.setAlign(HAlign.Left, VAlign.Center);
        left.setLayout(BoxLayouts.HORIZONTAL_CENTER);
        headerRow.add(left);

        Panel middle = new Panel();
        middle.setSizePercent(25, 100);
        middle.setAlign(HAlign.Right, VAlign.Center);
        headerRow.add(middle);

        Panel right = new Panel();
        right.fillRemaining();
        right.setLayout(FlowLayouts.STACK);
        headerRow.add(right);

        // Clicking this opens VipPanel through ChallengeClickListener.
        actionButton = new ImageView();
        actionButton.setSize(112, 52);
        actionButton.setAlign(HAlign.Center, VAlign.Center);
        actionButton.setOnClick(challengeClickListener);
        middle.add(actionButton);

        tagButton = new ImageView();
        tagButton.setSize(58, 34);
        tagButton.setVerticalAlign(VAlign.Center);
        left.add(tagButton);

        iconButton = new ImageView();
        iconButton.setSize(32, 30);
        iconButton.setVerticalAlign(VAlign.Center);
        left.add(iconButton);

        badgeButton = new ImageView();
        badgeButton.setSize(40, 40);
        badgeButton.setVerticalAlign(VAlign.Center);
        left.add(badgeButton);

        // Starts with a plain progress string; updateView replaces it with rich text for the
        // current level.
        progressLabel = new RichLabel(GameApp.getInstance().getString(ResourceIds.VIP_PROGRESS), -1, 20);
        progressLabel.setHorizontalAlign(HAlign.Center);
        progressLabel.setMargins(0, 10, 0, 0);
        progressLabel.autoSize();
        right.add(progressLabel);

        gauge = new Panel();
        gauge.setWidthPercent(100);
        gauge.setHeight(28);
        right.add(gauge);

        // The gauge takes GAUGE_BG as its border and a ProgressDrawable as its background. With a
        // maximum of 100, setProgress takes a percentage from 0 to 100.
        gauge.setBorder(Skin.get(DrawableIds.GAUGE_BG));
        gaugeBar = new ProgressDrawable();
        gaugeBar.setMax(100);
        int id = DrawableIds.GAUGE_FILL;
        // Loaded straight from the Android resources instead of through ResourceLookup, so
        // unbindImages does not release it.
        gaugeBar.setDrawable(GameApp.getInstance().getContext().getResources().getDrawable(id));
        gauge.setBackground(gaugeBar);

        // Fills the gauge so that the text is centred over the bar.
        percentLabel = new Label();
        percentLabel.fillParent();
        percentLabel.setColor(-1);
        percentLabel.setTextSize(20);
        percentLabel.setTextAlign(HAlign.Center);
        gauge.add(percentLabel);

        claimButton = new ImageView();
        claimButton.setHorizontalAlign(HAlign.Center);
        claimButton.setSize(126, 36);
        right.add(claimButton);

        infoButton = new ImageView();
        infoButton.setSize(80, 80);
        infoButton.setAlign(HAlign.Right, VAlign.Center);
        infoButton.setMargins(0,0, 20,0);
        rewardRow.add(infoButton);

        // Event 4105 goes to VipRefreshListener, which was created with this panel.
        addListener(EventTypes.get((short) 4105), timedListener);
    }

    /**
     * Loads the six fixed bitmaps on each call; iconButton is left to updateView because its
     * bitmap depends on the VIP level. Each call should be paired with unbindImages, which
     * releases the same ids.
     */
    final void bindImages()
    {
        actionButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(343), (byte) 0x0));
        tagButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(358), (byte) 0x0));
        claimButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(344), (byte) 0x0));
        badgeButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(341), (byte) 0x0));
        infoButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(342), (byte) 0x0));
        rewardRow.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(340), (byte) 0x0));
    }

    /**
     * Clears every background before releasing, so no widget keeps a released bitmap. iconButton
     * is cleared here too, and currentId releases the icon that updateView loaded.
     */
    final void unbindImages()
    {
        actionButton.setBackground((Drawable)null);
        tagButton.setBackground((Drawable)null);
        claimButton.setBackground((Drawable)null);
        badgeButton.setBackground((Drawable)null);
        infoButton.setBackground((Drawable)null);
        rewardRow.setBackground((Drawable)null);
        iconButton.setBackground((Drawable)null);
        ResourceLookup.release(343);
        ResourceLookup.release(358);
        ResourceLookup.release(344);
        ResourceLookup.release(341);
        ResourceLookup.release(342);
        ResourceLookup.release(340);
        ResourceLookup.release(currentId);
    }

    public final void updateView()
    {
        // Returns to the main view: state 0, root shown, and the optional panelA and panelB
        // hidden.
        state = 0;
        root.setVisible(true);
        if (panelA != null) {panelA.setVisible(false);}
        if (panelB != null) {panelB.setVisible(false);}

        VipInfo stats = VipData.INSTANCE.getInfo();
        // The list is rebuilt on every call, so items from an earlier level do not pile up.
        infoText.clear();
        // The info button's click action is attached only while a reward is available. It is
        // removed otherwise, together with hiding the button.
        if (stats.hasReward()) {
            infoButton.setVisible(true);
            infoButton.setOnClick(new RewardClickListener(this));
        } else {
            infoButton.setVisible(false);
            infoButton.setOnClick(null);
        }

        // Level 0 shows progress toward the next level and only the next level's benefits. The
        // maximum level shows a full gauge and the current benefits. Any other level shows
        // progress plus both the current and the next benefits.
        if (stats.getLevel() == 0) {
            percentLabel.setText((stats.getExp() + "/" + stats.getNextExp()));
            // Multiplies before dividing to keep an integer percentage: 30 exp of 120 gives 3000 /
            // 120 = 25.
            gaugeBar.setProgress(stats.getExp() * 100 / stats.getNextExp());

            {
            // Rich text made of @{#colour|text} segments. Fixed strings use one colour; the exp
            // still needed and the target level use another. Example: 120 - 30 = 90 still needed.
            StringBuffer buf = new StringBuffer()
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_PREFIX)+"}")
            .append("@{#ffffff00|"+(stats.getNextExp() - stats.getExp())+"}")
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_MIDDLE)+"}")
            .append("@{#ffffff00|VIP"+ stats.getNextLevel()+"}")
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_SUFFIX)+"}");

            progressLabel.setText(buf.toString());
            // Level 0 always uses icon 345 and records it in currentId for unbindImages.
            iconButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(345), (byte)0));
            currentId = 345;
            }

            // The single list item names the next level's benefits and its description.
            RichText item = new RichText("", -1, 20);
            item.fillWidth();
            item.autoHeight();
            item.setText("@{#FFFFFF00}VIP" + (int) stats.getNextLevel() +
                    GameApp.getInstance().getString(ResourceIds.VIP_BENEFITS) + "\n" +
                    stats.getNextLevelDesc() + "\n");
            infoText.addItem(item);
        } else if(stats.isMaxLevel()) {
        	//vip level max style
        	{
        		// At maximum level no exp is read: both texts show the max-level string and the
        		// gauge is fixed at 100.
        		progressLabel.setText("@{#ffff00d2|" +
        				GameApp.getInstance().getString(ResourceIds.VIP_MAX_LEVEL) +"}");
	            percentLabel.setText(GameApp.getInstance().getString(ResourceIds.VIP_MAX_LEVEL));
	            gaugeBar.setProgress(100);
	            iconButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(357), (byte)0));
	            // Records icon 357 so that unbindImages releases it.
	            currentId = 357;
        	}
        	
            // One item, with the current level's benefits, since there is no next level.
            RichText item = new RichText("", -1, 20);
            item.fillWidth();
            item.autoHeight();
            item.setText("@{#FFFFFF00}VIP" + (int) stats.getLevel() +
                    GameApp.getInstance().getString(ResourceIds.VIP_BENEFITS) + "\n" +
                    stats.getLevelDesc() + "\n");
            infoText.addItem(item);
        }else {
            // The icon id is offset from 345 by the level, so level 3 loads 348; currentId is set
            // to the same value below.
            iconButton.setBackground(new ImageDrawable(ResourceLookup.loadBitmap(stats.getLevel() + 345), (byte)0));

            percentLabel.setText((stats.getExp() + "/" + stats.getNextExp()));
            // Same integer percentage as for level 0, e.g. 60 of 200 gives 30.
            gaugeBar.setProgress(stats.getExp() * 100 / stats.getNextExp());

            {
            StringBuffer buf = new StringBuffer()
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_PREFIX)+"}")
            .append("@{#ffffff00|"+(stats.getNextExp() - stats.getExp())+"}")
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_MIDDLE)+"}")
            .append("@{#ffffff00|VIP"+ stats.getNextLevel()+"}")
            .append("@{#ffffffff|"+GameApp.getInstance().getString(ResourceIds.VIP_NEED_SUFFIX)+"}");

            progressLabel.setText(buf.toString());
            // Matches the icon loaded above so that unbindImages releases it.
            currentId = stats.getLevel() + 345;
            }

            // Two items: the current level's benefits first, then the next level's.
            RichText item = new RichText("", -1, 20);
            item.fillWidth();
            item.autoHeight();
            item.setText("@{#FFFFFF00}VIP" + (int) stats.getLevel() +
                    GameApp.getInstance().getString(ResourceIds.VIP_BENEFITS) + "\n" +
                    stats.getLevelDesc() + "\n");
            infoText.addItem(item);

            item = new RichText("", -1, 20);
            item.fillWidth();
            item.autoHeight();
            item.setText("@{#FFFFFF00}VIP" + (int) stats.getNextLevel() +
                    GameApp.getInstance().getString(ResourceIds.VIP_BENEFITS) + "\n" +
                    stats.getNextLevelDesc() + "\n");
            infoText.addItem(item);
        }
    }
}
