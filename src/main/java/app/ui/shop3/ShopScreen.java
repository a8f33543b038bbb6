/*
 * Builds the shop screen once, as a singleton, and keeps it in step with the server. requestState
 * sends 0x4100 while no state is held; the replies 0x4101, 0x4103, 0x4106 and 0x4109 reach
 * ServerEventListener, which writes into playerState, progress and entries and then calls
 * applyState, updateProgress, showEntry or hideRecords here. applyState rebuilds the entry list
 * and updateProgress the record list, while showEntry fills the detail area and shows the progress
 * controls only when the first party member's level fits the entry's range. onEnter loads shared
 * textures; onExit sends 0x4107, drops playerState and returns to HomeScreen.
 */
package app.ui.shop3;

import app.data.session.Session;
import app.graphics.TextureManager;
import app.ui.icon.ItemIcon;
import app.ui.message.MessageLog;
import app.ui.skin.Skins;
import app.ui.sound.SoundManager;

import com.game.app.GameApp;
import com.game.app.SkinIds;
import com.game.app.TextIds;
import com.game.duel.DuelPanel;
import com.game.duel.HomeScreen;
import com.game.duel.PendingRequests;
import com.calnodor.TooltipText;

import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.Drawable;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.graphics.bitmap.BitmapDrawable;
import engine.graphics.drawable.ColorDrawable;
import engine.widget.Label;
import engine.widget.ListView;
import engine.widget.Panel;
import engine.widget.RefreshAction;
import engine.widget.RichTextView;
import engine.widget.Screen;
import engine.widget.ShowStyle;
import engine.widget.StatusView;
import engine.widget.TimerLabel;
import engine.widget.image.ImageBox;
import engine.widget.layout.Flows;
import engine.widget.layout.Layouts;

import model.audio.Music;
import model.party.Party;
import model.shop.ItemInfo;
import model.shop.ShopEntry;
import model.shop.ShopProgress;
import model.shop.ShopRecord;
import model.shop.ShopState;
import model.stat.StatBonus;

public final class ShopScreen extends Screen {
	
	/**
	 * Private, so the only instance is the static ShopScreen.instance. Instance field initializers
	 * such as packetListener and selectListener run before this body, so both are already set when
	 * they are used below. The party is read from the session once, here.
	 */
	private  ShopScreen(){
		setShowStyle(ShowStyle.mid);
		party = Session.instance.getParty();
		fillParent();
		// A partly transparent black overlay covers what lies behind the screen.
		setOverlay(new ColorDrawable(0xa6000000));
		mainPanel = new Panel();
		mainPanel.fillParent(); 
		mainPanel.setAlign(HAlign.Center, VAlign.Center); 
		mainPanel.setLayout(Layouts.CENTERED_ROW);
		// mainPanel is a centred row: contentPanel takes 30 percent of the width and leftPanel the
		// other 70.
		addLayer(mainPanel);
		
		contentPanel = new Panel();
		contentPanel.setSizePercent(30, 100);
		contentPanel.setBackground(Skins.load(SkinIds.PANEL));
		contentPanel.setMargin(10, 0, 0, 0);
		contentPanel.setSpacing(10);
		contentPanel.setLayout(Flows.VERTICAL);
		mainPanel.add(contentPanel);
		
		// Selection is enabled so that ItemSelectListener can read the chosen ItemCell back from
		// this list.
		itemList = new StatusView();
		itemList.fillParent(); 
		itemList.setHeight(330);
		itemList.enableSelection();
		itemList.setAlign(HAlign.Center, VAlign.Top); 
		itemList.setLayout(Flows.VERTICAL);
		
		contentPanel.add(itemList);
		
		Label headerLabel = new Label(GameApp.getInstance().getString(TextIds.SHOP_TITLE), 0xffffffff, 20);
		headerLabel.setHeight(34);
		headerLabel.expandWidth();
		contentPanel.add(headerLabel);
		
		// countLabel, rateLabel and nameLabel2 start empty and are filled by updateProgress from
		// the matching progress fields.
		countLabel = new Label("", 0xffffffff, 20);
		countLabel.setHeight(34);
		countLabel.expandWidth();
		contentPanel.add(countLabel);
		
		rateLabel = new Label("", 0xffffffff, 20);
		rateLabel.setHeight(34);
		rateLabel.expandWidth();
		contentPanel.add(rateLabel);
		
		nameLabel2 = new Label("", 0xffffffff, 20);
		nameLabel2.setHeight(34);
		nameLabel2.expandWidth();
		contentPanel.add(nameLabel2);
		
		leftPanel = new Panel();
		leftPanel.setSizePercent(70,100);
		leftPanel.setPadding(10, 0, 10, 0);
		leftPanel.setLayout(Layouts.COLUMN);
		mainPanel.add(leftPanel);
		
		RefreshAction closeButton = new RefreshAction();
		closeButton.setSize(48, 48);
		closeButton.setHorizontalGravity(HAlign.Right);
		closeButton.setMargin(0, 5, 5, 0);
		closeButton.setImages(Skins.load(SkinIds.CLOSE), Skins.load(SkinIds.CLOSE_PRESSED),
				null);
		closeButton.setOnClick(new CloseButtonListener(this));
		leftPanel.add(closeButton);
		
		titleLabel = new Label();
		titleLabel.fillParent();
		titleLabel.setMargin(0, -53, 0, 0);
		titleLabel.setHeight(88);
		titleLabel.setTextAlign(HAlign.Center);
		leftPanel.add(titleLabel);
		
		detailPanel = new Panel();
		detailPanel.fillWidth();
		detailPanel.setHeight(120);
		detailPanel.setLayout(Layouts.ROW);
		leftPanel.add(detailPanel);
		
		Panel itemBar = new Panel();
		itemBar.setWidthPercent(50);
		itemBar.expandHeight();
		itemBar.setLayout(Flows.VERTICAL);
		detailPanel.add(itemBar);
		
		priceLabel = new Label(GameApp.getInstance().getString(TextIds.PRICE_TITLE), 0xffffff00, 20);
		priceLabel.expandWidth();
		priceLabel.setHeight(30);
		priceLabel.setOutlineColor(0xff000000);
		priceLabel.setTextAlign(VAlign.Center);
		itemBar.add(priceLabel);
		
		// Shows the selected entry's cooldown; showEntry sets it to the raw cooldown times 1000,
		// or to 0 when the entry has no item info.
		cooldownBar = new TimerLabel();
		cooldownBar.setHeight(30);
		cooldownBar.setWidth(120);
		cooldownBar.setFontColor(0xffffff00);
		cooldownBar.setFontSize(20);
		cooldownBar.setTextAlign(VAlign.Center);
		cooldownBar.setMargin(160,-30,0,0);
		itemBar.add(cooldownBar);
		
		hpLabel = new Label("", 0xffffffff, 20);
		hpLabel.expandWidth();
		hpLabel.setHeight(30);
		hpLabel.setTextAlign(VAlign.Center);
		itemBar.add(hpLabel);
		
		mpLabel = new Label("", 0xffffffff, 20);
		mpLabel.expandWidth();
		mpLabel.setHeight(30);
		mpLabel.setTextAlign(VAlign.Center);
		itemBar.add(mpLabel);
		
		atkLabel = new Label("", 0xffffffff, 20);
		mpLabel.expandWidth();
		atkLabel.setHeight(30);
		atkLabel.setTextAlign(VAlign.Center);
		itemBar.add(atkLabel);
		
		
		Panel itemDetailBar = new Panel();
		itemDetailBar.setWidthPercent(50);
		itemDetailBar.expandHeight();
		itemDetailBar.setLayout(Flows.VERTICAL);
		itemDetailBar.setHorizontalGravity(HAlign.Right);
		detailPanel.add(itemDetailBar);
		
		// prepared here, but never added to a panel
		skillText = new RichTextView("", 0xffffffff, 16);
		skillText.setWidth(200);
		skillText.expandHeight();
		skillText.setBackground(Skins.load(SkinIds.PANEL));
		skillText.setPadding(5, 5, 5, 5);
		
		equipButton = new RefreshAction(GameApp.getInstance().getString(TextIds.EQUIP)
				,0xffffffff, 20);
		equipButton.setSize(86, 30);
		equipButton.setOnClick(new EquipButtonListener(this));
        equipButton.setVisible(false);

		itemDetailBar.add(equipButton);
		
		statText = new RichTextView("", 0xffffffff, 20);
		statText.setWidthPercent(72);
		statText.setPadding(0, 5, 0, 0);
		statText.setLineSpacing(5);
		statText.setHorizontalGravity(HAlign.Right);
		statText.setVerticalGravity(VAlign.Bottom);
		itemDetailBar.add(statText);
		
		rightColumn = new Panel();
		rightColumn.fillWidth();
		rightColumn.setHeight(120);
		rightColumn.setMargin(0, 20, 0, 0);
		rightColumn.setLayout(Layouts.ROW);
		leftPanel.add(rightColumn);
		
		Panel levelBar = new Panel();
		levelBar.setWidthPercent(35);
		levelBar.fillHeight();
		levelBar.setLayout(Flows.VERTICAL);
		rightColumn.add(levelBar);
		
		// levelLabel, costLabel and timeBar are hidden by applyState and shown again by showEntry
		// only when the first party member's level fits the entry's range.
		levelLabel = new Label("", 0xffffff00, 20);
		levelLabel.setMargin(0,55,0,0);
		levelLabel.expandWidth();
		levelLabel.setHeight(30);
		levelLabel.setOutlineColor(0xff000000);
		levelLabel.setTextAlign(VAlign.Center);
		levelBar.add(levelLabel);
		
		costLabel = new Label(GameApp.getInstance().getString(TextIds.COST_TITLE), 0xffffff00, 20);
		costLabel.expandWidth();
		costLabel.setHeight(30);
		costLabel.setOutlineColor(0xff000000);
		costLabel.setTextAlign(VAlign.Center);
		levelBar.add(costLabel);
		
		timeBar = new TimerLabel();
		timeBar.setHeight(30);
		timeBar.setWidth(120);
		timeBar.setFontColor(0xffffff00);
		timeBar.setFontSize(20);
		timeBar.setTextAlign(VAlign.Center);
		timeBar.setMargin(60,-30,0,0);
		levelBar.add(timeBar);
		
		Panel levelTextBar = new Panel();
		levelTextBar.setWidthPercent(30);
		levelTextBar.fillHeight();
		levelTextBar.setLayout(Layouts.COLUMN);
		rightColumn.add(levelTextBar);
		
		levelText = new Label("", 0xffffffff, 20);
		levelText.fillWidth();
		levelText.setMargin(0, -40, 0, 0);
		levelText.setHeight(25);
		levelText.setOutlineColor(0xff000000);
		levelText.setTextAlign(HAlign.Center);
		levelText.setTextAlign(VAlign.Center);
		levelTextBar.add(levelText);
		
		portrait = new ImageBox();
		portrait.setSize(117, 155);
		portrait.setMargin(0, -30, 0, 0);
		portrait.setHorizontalGravity(HAlign.Center);
		levelTextBar.add(portrait);
		
		// Appears only for an available entry; clicking it sends 0x4105 through CloseListener.
		upgradeButton = new RefreshAction();
		upgradeButton.setSize(82, 39);
		upgradeButton.setImages(new BitmapDrawable(TextureManager
				.getBitmap(0x645), (byte) 0),new BitmapDrawable(TextureManager
						.getBitmap(0x646), (byte) 0),null);
		upgradeButton.setMargin(0, -30, 0, 0);
		upgradeButton.setHorizontalGravity(HAlign.Center);
		upgradeButton.setVerticalGravity(VAlign.Bottom);
		upgradeButton.setVisible(false);
		upgradeButton.setOnClick(new CloseListener(this));
		
		levelTextBar.add(upgradeButton);
		
		Panel progressBar = new Panel();
		progressBar.setWidthPercent(35);
		progressBar.fillHeight();
		progressBar.setLayout(Layouts.COLUMN);
		rightColumn.add(progressBar);
		
		itemNameLabel = new RichTextView("", 0xffffffff, 20);
		itemNameLabel.fillWidth();
		itemNameLabel.setHeight(95);
		itemNameLabel.setMargin(0,15,0,0);
		itemNameLabel.setPadding(5,15,5, 5);
		itemNameLabel.setBackground(Skins.load(SkinIds.TEXT_FRAME));
		progressBar.add(itemNameLabel);
		
		Label progressTitle = new Label(GameApp.getInstance().getString(TextIds.PROGRESS_TITLE), 0xffffff00, 20);
		progressTitle.fillWidth();
		progressTitle.setHeight(30);
		progressTitle.setMargin(0,-110,0,0);
		progressTitle.setOutlineColor(0xff000000);
		progressTitle.setTextAlign(HAlign.Center);
		progressTitle.setTextAlign(VAlign.Center);
		progressBar.add(progressTitle);
		
		bottomPanel = new Panel();
		bottomPanel.fillWidth();
		bottomPanel.setHeight(130);
		bottomPanel.setBackground(Skins.load(SkinIds.PANEL));
		bottomPanel.setLayout(Layouts.COLUMN);
		leftPanel.add(bottomPanel);
		
		Panel actionBar = new Panel();
		actionBar.fillWidth();
		actionBar.setHeight(35);
		actionBar.setLayout(Layouts.ROW);
		bottomPanel.add(actionBar);
		
		// updateProgress sets its text to the progress percent and disables it at 100 percent;
		// clicks go to UpgradeClickListener.
		actionButton = new RefreshAction();
		actionButton.setSize(94, 30);
		actionButton.setImages(
				new BitmapDrawable(TextureManager.getBitmap(0x642), (byte) 0),
				new BitmapDrawable(TextureManager.getBitmap(0x643), (byte) 0),
				new BitmapDrawable(TextureManager.getBitmap(0x641), (byte) 0)
				);
		actionButton.setText("");
		actionButton.setTextColor(0xffffff00);
		actionButton.setTextSize(20);
		actionButton.setTextAlign(HAlign.Center);
		actionButton.setMargin(10, 5, 0, 0);
		actionButton.setOnClick(new UpgradeClickListener(this));
		actionBar.add(actionButton);

		// Holds one ItemRow per record; fillRecords fills it, and showEntry empties it when the
		// entry is unavailable.
		listView = new ListView();
		listView.fillWidth();
		listView.setHeight(95);
		listView.setScrollable(true);
		listView.showScrollBar();
		listView.setSpacing(5);
		bottomPanel.add(listView);

		messageLog = MessageLog.getInstance();
		addLayer(messageLog);
		
		// Only these four packet ids are routed to packetListener, and ServerEventListener
		// switches on the same ids.
		addListener(PacketEvent.of((short) 0x4101), packetListener);
		addListener(PacketEvent.of((short) 0x4103), packetListener);
		addListener(PacketEvent.of((short) 0x4106), packetListener);
		addListener(PacketEvent.of((short) 0x4109), packetListener);
	}
	
	/**
	 * Sends 0x4100 only while playerState is null, which holds before the first 0x4101 reply is
	 * read and again after onExit clears it; PendingRequests is told that 0x4100 expects 0x4101.
	 */
	public final void requestState() {
		if(playerState == null){
			PendingRequests.expect((short) 0x4100, (short) 0x4101);
			Packet packet = Packet.create((short) 0x4100);
    		GameApp.getInstance().getNetwork().send(packet);
		}
	}
	/**
	 * Copies each field that progress reports as present into its widget, leaving widgets for
	 * absent fields unchanged. Numbers are cast to int and joined between a prefix and a suffix
	 * text, e.g. a level of 12 reads as the LEVEL_PREFIX text, then 12, then the VALUE_SUFFIX
	 * text.
	 */
	final void updateProgress() {
		if (progress.hasCount())
			countLabel.setText(GameApp.getInstance().getString(TextIds.COUNT_PREFIX)+(int)progress.getCount()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
		if (progress.hasRate())
			rateLabel.setText(GameApp.getInstance().getString(TextIds.RATE_PREFIX)+(int)progress.getRate()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
		if (progress.hasName())
			nameLabel2.setText(GameApp.getInstance().getString(TextIds.NAME_PREFIX)+progress.getName()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
		if (progress.hasLevel())
			levelLabel.setText(GameApp.getInstance().getString(TextIds.LEVEL_PREFIX)+(int)progress.getLevel()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
		if (progress.hasPercent()) {
			// The button reads as the prefix plus the percent, e.g. 40 gives the prefix then "40%"
			// and leaves it enabled; exactly 100 disables it.
			actionButton.setText(GameApp.getInstance().getString(TextIds.PROGRESS_PREFIX)+(int)progress.getPercent()+"%");
			
			if (progress.getPercent() == 100)
				actionButton.setEnabled(false);
			else
				actionButton.setEnabled(true);
		}
		if (progress.hasTimeLeft()) {
			// The time left is multiplied by 1000 before the cast to long, so 3 becomes 3000.
			timeBar.setTime((long) (progress.getTimeLeft() * 1000));
		}
		// Records are rebuilt only while busy is 0, and listView is emptied first so old rows do
		// not remain.
		if (progress.hasRecords() && busy == 0) {
			listView.removeAll();
			if (progress != null)
				fillRecords(progress.getRecords());
		}
	}

	/**
	 * Builds one ItemRow per array slot and places it at the same index in listView. A non-null
	 * record gets colour-tagged text and a visible buy label wired to a PurchaseListener for that
	 * record; a null slot leaves an empty row with the label hidden. A null array adds nothing.
	 */
	private void fillRecords(ShopRecord[] statusBoard) {
		if (statusBoard != null) {
			for (int i = 0; i < statusBoard.length; i++) {
				 ItemRow itemRow = new ItemRow(this);
				ShopRecord status = statusBoard[i];
				StringBuilder statusText = new StringBuilder();
				if(status != null){
					statusText.append("@{#ffffff00} "+GameApp.getInstance().getString(TextIds.RECORD_PREFIX)+" ");
					// A record counts as the player's own when both owner and target are set and
					// the owner's id equals the party's id, and it then names the target;
					// otherwise, with an owner set, it names the owner, and with no owner only the
					// prefix is shown.
					if(status.getOwner() != null && status.getTarget() != null
							&& status.getOwner().getId() == itemRow.owner.party.getId()){
						statusText.append("@{#ffffffff}"+GameApp.getInstance().getString(TextIds.OWN_RECORD));
						statusText.append("@{#fffbca90}"+status.getTarget().getName());


						if(status.isSuccess()){
							statusText.append("@{#ff00ff00} "+GameApp.getInstance().getString(TextIds.SUCCESS)+" @{#ffffffff}"+GameApp.getInstance().getString(TextIds.SUCCESS_NOTE));
						}else{
							statusText.append("@{#ffff0000} "+GameApp.getInstance().getString(TextIds.FAILURE)+" @{#ffffffff}"+GameApp.getInstance().getString(TextIds.FAILURE_NOTE));
						}
					}else if(status.getOwner() != null){
						statusText.append("@{#fffbca90}"+status.getOwner().getName()+"@{#ffffffff}"+GameApp.getInstance().getString(TextIds.OTHER_RECORD));
						if(status.isSuccess()){
							statusText.append("@{#ffff0000} "+GameApp.getInstance().getString(TextIds.FAILURE)+" @{#ffffffff}"+GameApp.getInstance().getString(TextIds.FAILURE_NOTE));
						}else{
							statusText.append("@{#ff00ff00} "+GameApp.getInstance().getString(TextIds.SUCCESS)+" @{#ffffffff}"+GameApp.getInstance().getString(TextIds.SUCCESS_NOTE));
						}
					}
					
					itemRow.actionLabel.setVisible(true);
					itemRow.nameLabel.setText(statusText.toString());
					itemRow.actionLabel.setOnClick(new PurchaseListener(itemRow.owner, status));
				}
				
				listView.setItem(i, itemRow);
				// Rows at index 6 and beyond keep their buy label hidden, so only rows 0 to 5 can
				// start a purchase.
				if(i>5){
					itemRow.actionLabel.setVisible(false);
				}
			}
		}
	}
	
	/**
	 * Builds the stats prefix followed, for each bonus, by its name from TooltipText.statNames and
	 * its value in the colour from StatBonus.colors, both indexed by the bonus type. A null array
	 * shows the NONE text instead, and an empty array leaves only the prefix.
	 */
	private void showStats(StatBonus[] requiredAb) {
		final StringBuffer requiredText = new StringBuffer();
		requiredText.append("@{#FFFFFFFF}");
		requiredText.append(GameApp.getInstance().getString(TextIds.STATS_PREFIX));
		requiredText.append("@{#fffeaa64}");
		if (requiredAb != null) {
			for (int i = 0; i < requiredAb.length; i++) {
				requiredText.append(TooltipText.statNames[requiredAb[i]
						.getType()]);
				requiredText
						.append("@{#").append(StatBonus.colors[requiredAb[i].getType()])
						.append('}');
				requiredText.append(requiredAb[i].getValue());
				requiredText.append(" ");
				requiredText.append("@{#fffeaa64}");
			}
		}else{
			requiredText.append(GameApp.getInstance().getString(TextIds.NONE));
		}
		statText.setText(requiredText.toString());
	}
	
	/**
	 * Same text build as showStats but with the skills prefix, and written into skillText.
	 */
	private void showSkills(StatBonus[] requiredAb) {
		final StringBuffer requiredText = new StringBuffer();
		requiredText.append("@{#FFFFFFFF}");
		requiredText.append(GameApp.getInstance().getString(TextIds.SKILLS_PREFIX));
		requiredText.append("@{#fffeaa64}");
		if (requiredAb != null) {
			for (int i = 0; i < requiredAb.length; i++) {
				requiredText.append(TooltipText.statNames[requiredAb[i]
						.getType()]);
				requiredText
						.append("@{#").append(StatBonus.colors[requiredAb[i].getType()])
						.append('}');
				requiredText.append(requiredAb[i].getValue());
				requiredText.append(" ");
				requiredText.append("@{#fffeaa64}");
			}
		}else{
			requiredText.append(GameApp.getInstance().getString(TextIds.NONE));
		}
		skillText.setText(requiredText.toString());
	}
	
	// applies a freshly read shop state and rebuilds the entry list
	void applyState() {
		// A null playerState changes nothing. Otherwise the level, cost and timer widgets are
		// hidden first, and showEntry shows them again if the entry turns out to be available.
		if (playerState != null) {
			costLabel.setVisible(false);
			timeBar.setVisible(false);
			levelLabel.setVisible(false);
			if (playerState.hasProgress()) {
				progress = playerState.getProgress();
				updateProgress();
			}
			// The selected index is taken before the list is rebuilt, so showEntry below selects
			// the index the server sent.
			if (playerState.hasSelectedIndex())
				selectedIndex = playerState.getSelectedIndex();
			if (playerState.hasEntries()) {
				entries = playerState.getEntries();
				ShopEntry[] list = entries;
				itemList.removeAll();
				// Each cell shows the entry's level range, e.g. min 10 and max 19 give "10-19"
				// plus the range suffix text, and keeps its position i for ItemSelectListener. The
				// loop counter is a byte, matching ItemCell.index and selectedIndex.
				for (byte i = 0; i < list.length; i++) {
					ItemCell label = new ItemCell();
					label.text = (int) list[i].getMinLevel()
							+ "-"
							+ (int) list[i].getMaxLevel() + GameApp.getInstance().getString(TextIds.LEVEL_RANGE_SUFFIX);
					label.index = i;
					label.pack();
					itemList.add(label);
					label.setOnClick(selectListener);
				}
				// Runs only when entries arrived, so a state without entries leaves the detail
				// area as it was.
				showEntry(selectedIndex);
			}
		}
	}
	
	/**
	 * Called for 0x4109 before the new state is read; showEntry makes both visible again when the
	 * entry is available.
	 */
	void hideRecords() {
		listView.setVisible(false);
		actionButton.setVisible(false);
	}
	
	/**
	 * Created eagerly when the class initializes, which also runs all of the constructor's layout
	 * and listener setup.
	 */
	public  static ShopScreen instance = new ShopScreen();
	/**
	 * Selects the cell at selectedIndex, then fills the detail area from entries[index]; both
	 * callers in these files pass selectedIndex. Nothing else happens while playerState is null,
	 * and entries must hold an entry at index.
	 */
	void showEntry(int index) {
		itemList.getItem(selectedIndex).select();
		if (playerState != null) {
			itemNameLabel.setText("");
			final ItemInfo itemInfo = entries[index].getInfo();
			if (itemInfo != null){
				equipButton.setVisible(false);
				if(itemInfo.hasCooldown()){
					cooldownBar.setTime((long) (1000 * itemInfo.getCooldown()));
					// The equip button only appears when the cooldown is above 0; otherwise it
					// stays hidden from the line above.
					if(itemInfo.getCooldown()>0){
						equipButton.setVisible(true); 
					}
				}
				if (itemInfo.hasHp()) {
					hpLabel.setText(GameApp.getInstance().getString(TextIds.HP_PREFIX)+itemInfo.getHp()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				}
				if (itemInfo.hasMp()) {
					mpLabel.setText(GameApp.getInstance().getString(TextIds.MP_PREFIX)+itemInfo.getMp()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				}
				if (itemInfo.hasAttack()) {
					atkLabel.setText(GameApp.getInstance().getString(TextIds.ATTACK_PREFIX)+itemInfo.getAttack()+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				}
				// The portrait and the name line are refreshed when any one of icon, name or level
				// is present, and all three getters are read even for the absent ones.
				if(itemInfo.hasIcon() || itemInfo.hasName() || itemInfo.hasLevel()){
					portrait.setVisible(true);
					portrait.setImage(new ItemIcon(itemInfo.getIcon()));
					levelText.setText(itemInfo.getName()+"LV"+(int)itemInfo.getLevel());
				}
				
				if (itemInfo.hasStats())
					showStats(itemInfo.getStats());
				if (itemInfo.hasSkills())
					showSkills(itemInfo.getSkills());
			}else{
				// Without item info every detail widget falls back to zero or empty, e.g. the hp
				// line reads the HP prefix, then 0, then the suffix.
				cooldownBar.setTime(0L);
				hpLabel.setText(GameApp.getInstance().getString(TextIds.HP_PREFIX)+"0"+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				mpLabel.setText(GameApp.getInstance().getString(TextIds.MP_PREFIX)+"0"+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				atkLabel.setText(GameApp.getInstance().getString(TextIds.ATTACK_PREFIX)+"0"+GameApp.getInstance().getString(TextIds.VALUE_SUFFIX));
				portrait.setVisible(false);
				levelText.setText("");
				
				statText.setText("");
				skillText.setText("");
				equipButton.setVisible(false);
			}
			
			final boolean available;
			if (entries[index].hasDescription())
				itemNameLabel.setText(entries[index].getDescription());
			// the first party member's level must lie within the entry's range
			available = party.getMembers()[0].getLevel() >= entries[index]
					.getMinLevel()
					&& party.getMembers()[0].getLevel() <= entries[index].getMaxLevel();
			
			// Both bounds are inclusive, e.g. a range of 10 to 19 accepts levels 10 and 19 but not
			// 20. An unavailable entry hides the level, cost and timer widgets, zeroes the timer
			// and empties listView.
			if (available) {
				upgradeButton.setVisible(true);
				levelLabel.setVisible(true);
				costLabel.setVisible(true);
				timeBar.setVisible(true);
				listView.setVisible(true);
				actionButton.setVisible(true); 
			} else {
				upgradeButton.setVisible(false);
				levelLabel.setText("");
				
				levelLabel.setVisible(false);
				costLabel.setVisible(false);
				timeBar.setTime(0L);
				timeBar.setVisible(false);
				listView.removeAll();
			}
		}
	}

	/**
	 * Position of the chosen entry in both entries and itemList; it is set by ItemSelectListener
	 * and by the server state, and ServerEventListener uses it for 0x4106.
	 */
	byte selectedIndex = 0;

	/**
	 * Null until the first 0x4101 reply and again after onExit; requestState and showEntry test
	 * it.
	 */
	public ShopState playerState = null;
	/**
	 * Taken from playerState in applyState and read into in place for 0x4103; UpgradeClickListener
	 * reads its percent.
	 */
	ShopProgress progress;
	ShopEntry[] entries;
	/**
	 * updateProgress rebuilds the record list only while this is 0.
	 */
	private int busy = 0;
	private Party party;
	Action selectListener = new ItemSelectListener(this);

	private Panel mainPanel;
	private Panel contentPanel;
	StatusView itemList;
	private Label countLabel;
	private Label rateLabel;
	private Label nameLabel2;
	
	private Panel leftPanel;
	private Label titleLabel;
	private Panel detailPanel;
	private Label priceLabel;
	private TimerLabel cooldownBar;
	private Label hpLabel;
	private Label mpLabel;
	private Label atkLabel;
	private RichTextView itemNameLabel;
	RefreshAction equipButton;
	private RichTextView statText;
	RichTextView skillText;
	private Panel rightColumn;
	Label levelLabel;
	Label costLabel;
	TimerLabel timeBar;
	private Label levelText;
	private ImageBox portrait;
	private RefreshAction upgradeButton;
	private Panel bottomPanel;
	RefreshAction actionButton;
	ListView listView;
	MessageLog messageLog;
	
	@Override
	protected final void onEnter() { 
		// Marks this screen as the active DuelPanel scene with phase 1; onExit sets the phase back
		// to 0 and clears the scene.
		DuelPanel.phase = 1; 
		DuelPanel.activeScene = this;
		BitmapDrawable background = new BitmapDrawable(TextureManager
				.getBitmap(0x644), (byte) 0);
		background.setVerticalAlign(VAlign.Bottom);
		rightColumn.setBackground(background);
		titleLabel.setImage(new BitmapDrawable(TextureManager
				.getBitmap(0x640), (byte) 0));
		super.onEnter();
		// The two cell bitmaps are loaded once per visit; onExit releases them and resets both to
		// null, which this check depends on.
		if (ItemCell.selectedBitmap == null) {
			ItemCell.selectedBitmap = TextureManager.getBitmap(495);
			ItemCell.normalBitmap = TextureManager.getBitmap(496);
		}
		// Keeps the music that is playing on entry in the public music field.
		music = SoundManager.instance.getMusic();
	}
	public Music music;

	private Action packetListener = new ServerEventListener(this);

	@Override
	protected final void onExit() { 
		// Tells the server the screen has closed and resets the shared DuelPanel fields. It drops
		// playerState so the next requestState asks again, then frees the cell bitmaps before
		// handing control back to HomeScreen.
		Packet packet = Packet
				.create((short) 0x4107);
		GameApp.getInstance().getNetwork().send(packet);
		DuelPanel.phase = 0;
		DuelPanel.activeScene = null;
		rightColumn.setBackground((Drawable) null);
		titleLabel.setImage((Drawable) null);
			playerState = null;
		super.onExit();
		TextureManager.release(495);
		TextureManager.release(496);
		ItemCell.selectedBitmap = null;
		ItemCell.normalBitmap = null;
		
		HomeScreen.instance.refresh();
		HomeScreen.instance.setVisible(true);
	}
}
