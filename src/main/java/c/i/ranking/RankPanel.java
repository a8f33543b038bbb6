/*
 * Builds a two-part screen: a tab view with one page per entry of the session player, and a bottom
 * pane showing the chosen item's icon, name, level, attributes, upgrade cost or status, and an
 * action button. The shared field selected drives the pane. Click and tab-select listeners set it
 * and then call updateDetail. refreshList rebuilds the tabs and clears it. The refresh handler
 * re-binds the current page, finds the item again by id, and shows the result message. Fields used
 * by these listeners are package-private.
 */
package c.i.ranking;

import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.app.TextBundle;

import gui.widget.NextPage;
import gui.widget.TabView;

// 英雄装备升级页面
public final class RankPanel extends gui.widget.Panel {
	/**
	 * Made at field initialization with this panel as target, and registered in the constructor
	 * for event type 8229.
	 */
	private gui.event.handler.Action refreshHandler = new RefreshListener(this);

	/**
	 * Each page is a RankRow, and every listener casts getPage to that type. Tab index i matches
	 * the player's entries[i].
	 */
	TabView rankList;
	gui.widget.Label titleLabel;
	private gui.widget.base.Widget rankIcon;
	private gui.widget.Label nameLabel, levelLabel;
	private gui.widget.Panel entryPanel; // 属性显示

	// 提示文本和按钮
	private gui.widget.Label statusLabel;
	/**
	 * Its click action is replaced on every updateDetail. RefreshListener turns it back on after a
	 * refresh.
	 */
	gui.widget.Button actionButton;
	private gui.widget.Label warningLabel; // 余额不足提示
	/**
	 * Shows the upgrade result text, anchored at the action button's bounds.
	 */
	client.ui.popup.VipPanel messageBox;

	// 当前选中的物品
	model.item.Item selected;

	/**
	 * The balance label is added to this panel, not to the bottom pane. The bottom pane stacks its
	 * children from the bottom in the order they are added.
	 */
	RankPanel() {

		useAnchorLayout();
		// 英雄标签页
		{
			this.rankList = new TabView();
			this.rankList.setTabStyle((byte) 0);
			this.rankList.setWidthPercent(99);
			this.rankList.useFlowLayout();
			this.rankList.setBackground(new NextPage(-10067624));
			this.rankList.setTabHeight(36);
			this.rankList.setOnSelect(new SelectListener(this));
			add(this.rankList);
		}

		// 底部详情面板
		{
			gui.widget.Panel bottomPanel = new gui.widget.Panel();
			bottomPanel.setSizePercent(25, 89);
			bottomPanel.setAlignment(engine.graphics.HAlign.Right, engine.graphics.VAlign.Bottom);
			bottomPanel.setMargin(0, 0, 15, 0);
			bottomPanel.setLayoutMode(gui.widget.layout.LayoutMode.DOCK_BOTTOM);
			bottomPanel.setBackground(client.ui.assets.ImageStore.load(ImageIds.PANEL_BACKGROUND));
			add(bottomPanel);

			// 标题显示当前余额
			this.titleLabel = new gui.widget.Label(TextBundle.getInstance().get(ResourceIds.BALANCE_LABEL)
					+ client.data.cache.GameSession.instance.getPlayer().getMoney(),
					0xFFFFFF00, 18);
			this.titleLabel.setAlignment(engine.graphics.HAlign.Left, engine.graphics.VAlign.Bottom);
			this.titleLabel.setMargin(15, 15, 0, 0);
			// This first text has no spacing and no currency unit. refreshList and RefreshListener
			// later rewrite it as label, two spaces, amount, unit.
			add(this.titleLabel);

			// 物品图标
			this.rankIcon = new gui.widget.base.Widget();
			this.rankIcon.setSize(54, 54);
			this.rankIcon.setMargin(0, 10, 0, 0);
			this.rankIcon.setHorizontalAlign(engine.graphics.HAlign.Center);
			this.rankIcon.setBackground(client.ui.assets.ImageStore.load(ImageIds.ICON_FRAME));
			bottomPanel.add(this.rankIcon);

			// 物品名称
			this.nameLabel = new gui.widget.Label();
			this.nameLabel.autoSize();
			this.nameLabel.setHorizontalAlign(engine.graphics.HAlign.Center);
			this.nameLabel.setFontSize(20);
			bottomPanel.add(this.nameLabel);

			// 等级
			this.levelLabel = new gui.widget.Label();
			this.levelLabel.autoSize();
			this.levelLabel.setColor(-12386560);
			this.levelLabel.setFontSize(18);
			this.levelLabel.setMargin(10, 3, 0, 0);
			this.levelLabel.setHorizontalAlign(engine.graphics.HAlign.Center);
			bottomPanel.add(this.levelLabel);

			// 所有属性的列表
			this.entryPanel = new gui.widget.Panel();
			this.entryPanel.setMargin(10, 3, 0, 0);
			this.entryPanel.useColumnLayout();
			this.entryPanel.setLayoutMode(gui.widget.layout.LayoutMode.FILL);
			bottomPanel.add(this.entryPanel);

			// 状态
			this.statusLabel = new gui.widget.Label();
			this.statusLabel.setMargin(10, 5, 0, 0);
			this.statusLabel.autoSize();
			bottomPanel.add(this.statusLabel);

			// 按钮
            gui.widget.Panel buttonPanel = new gui.widget.Panel();
			buttonPanel.useColumnLayout();
			bottomPanel.add(buttonPanel);

			this.actionButton = new gui.widget.Button(TextBundle.getInstance().get(ResourceIds.UPGRADE_BUTTON));
			this.actionButton.setSize(100, 32);
			this.actionButton.setVerticalAlign(engine.graphics.VAlign.Bottom);
			this.actionButton.setHorizontalAlign(engine.graphics.HAlign.Center);
			this.actionButton.setMargin(0, 0, 0, 15);
			buttonPanel.add(this.actionButton);

			this.warningLabel = new gui.widget.Label(TextBundle.getInstance().get(ResourceIds.NOT_ENOUGH_MONEY),
					0xFFFF0000, 20);
			this.warningLabel.setVerticalAlign(engine.graphics.VAlign.Bottom);
			this.warningLabel.setHorizontalAlign(engine.graphics.HAlign.Center);
			this.warningLabel.autoSize();
			this.warningLabel.setMargin(0, 0, 0, 15);
			buttonPanel.add(this.warningLabel);
			// Stays hidden until updateDetail finds the balance below the upgrade cost.
			this.warningLabel.setVisible(false);
		}

		// Only the refresh handler listens for this event type. It must be registered after the
		// widgets it rewrites exist.
		addListener(core.event.type.EventTypes.of((short) 8229), this.refreshHandler);
		this.messageBox = client.ui.popup.VipPanel.create();
		add(this.messageBox);
	}

	/**
	 * Rewrites the balance, makes sure there are enough tabs, then styles each tab header and
	 * binds each page to its entry.
	 */
	public final void refreshList() {
		model.hero.Player myself = client.data.cache.GameSession.instance.getPlayer();

		// 标题显示当前余额
		this.titleLabel.setText(TextBundle.getInstance().get(ResourceIds.BALANCE_LABEL) + "  "
				+ myself.getMoney() + TextBundle.getInstance().get(ResourceIds.CURRENCY_UNIT));

		model.hero.Entry[] entries = myself.getEntries();
		// 补足所需的标签页
		while (this.rankList.getTabCount() < entries.length) {
			// Tabs are only ever added here. When there are fewer entries than tabs, the extra
			// tabs are hidden below instead of removed.
			this.rankList.addTab(new gui.widget.base.Widget(), new RankRow(this));
		}

		// Walks every tab, including extra ones. For example, 3 tabs and 2 entries binds tabs 0
		// and 1 and hides tab 2.
		for (int offset = 0; offset < this.rankList.getTabCount(); offset++) {
			engine.widget.image.ImageView container = this.rankList.getTab(offset);
			engine.widget.image.ImageView iconedContainer = this.rankList.getPage(offset);
			if (offset < entries.length) {
				gui.draw.text.TextDrawable name = new gui.draw.text.TextDrawable(entries[offset].getName(),
						(byte) 0);
				name.setVerticalAlign(engine.graphics.VAlign.Center);
				name.setHorizontalAlign(engine.graphics.HAlign.Center);
				name.setColor(0xFFFFFFFF);
				name.setFontSize(20);
				container.setContent(name);
				gui.draw.image.ImagePairDrawable normal = new gui.draw.image.ImagePairDrawable(
						app.res.ResourceLookup.getImage(172),
						app.res.ResourceLookup.getImage(169));
				normal.setMode((byte) 0);
				container.setBackground(normal);
				container.setWidth(100);
				((RankRow) iconedContainer).bind(entries[offset]);
			} else {
				container.setVisible(false);
			}
		}
		// Any selection is dropped because the re-bound pages may no longer hold that item. If
		// nothing was selected, the detail pane is left untouched.
		if (this.selected != null) {
			this.selected = null;
			updateDetail();
		}
	}

	/**
	 * Fills the bottom pane from selected, or blanks it when selected is null. It works out one of
	 * four states (3 maxed, 2 hero level too low, 1 balance short, 0 can upgrade), which decides
	 * the button, the warning and the status text.
	 */
	public final void updateDetail() {
		if (this.selected != null) {
			// Clearing first stops attribute labels from piling up across repeated calls.
			this.entryPanel.removeAll();

			// 等级, 属性
			model.item.LevelNumber choosedItemLevel = this.selected
					.getLevelNumber();

			// 显示物品信息
			model.item.ItemSlot stub = new model.item.ItemSlot();
			// A throwaway slot wraps the item because the icon drawable is built from a slot.
			stub.setItem(this.selected);
			this.rankIcon.setContent(new app.ui.drawable.ItemIconDrawable(stub));
			this.nameLabel.setText(this.selected.getName());
			this.nameLabel
					.setColor(model.item.Item.QUALITY_COLORS[this.selected
							.getQuality()]);

			this.levelLabel
					.setText(com.calnodor.TooltipText
							.formatLevel(choosedItemLevel));

			// 属性信息
			byte[] attributes = choosedItemLevel.getAttributeTypes();
			int[] attributeValues = choosedItemLevel
					.getAttributeValues();
			// Each attribute row gets 25 pixels of height, so three attributes give 75.
			this.entryPanel.setHeight(attributes.length * 25);
			for (int offset = 0; offset < attributes.length; offset++) {
				// Types and values are parallel arrays. Each type byte indexes attributeNames,
				// giving text like name+value.
				gui.widget.Label l = new gui.widget.Label(
						com.calnodor.TooltipText.attributeNames[attributes[offset]]
								+ "+"
								+ attributeValues[offset], 0xFFFFFFFF,
						18);
				l.autoSize();
				this.entryPanel.add(l);
			}

			int current = choosedItemLevel
					.getLevel();

			model.hero.Player master = client.data.cache.GameSession.instance
					.getPlayer();
			// The level cap comes from the first entry only, whichever tab the item belongs to.
			short level = master.getEntries()[0]
					.getLevel();

			int levelRequired = 0;
			// 3 已达最高等级
			// 2 主角等级不足 请将主角升级
			// 1 余额不足
			// 0 可以升级
			int state = 0;

			this.actionButton.setState(null);
			// 装备已经最高级
			if (current >= 149) {
				// Any item level of 149 or more counts as maxed, and button and warning are both
				// hidden.
				this.actionButton.setVisible(false);
				this.warningLabel.setVisible(false);
				this.actionButton.setEnabled(false);
				state = 3;
				this.actionButton.setOnClick(null);
			} else if (current + 1 > level) {
				// The next level may not exceed the first entry's level. With item 30 and hero 30,
				// 31 > 30 gives state 2.
				this.actionButton.setVisible(false);
				this.warningLabel.setVisible(false);
				this.actionButton.setEnabled(false);
				this.actionButton.setOnClick(null);
				state = 2;
			} else {
				state = 0;
				// If the cost is zero or less, the button and warning are not touched here and
				// state stays 0.
				levelRequired = model.item.UpgradeCost
						.of(this.selected);
				if (levelRequired > 0) {
					if (master.getMoney() >= levelRequired) {
						this.actionButton.setVisible(true);
						this.actionButton.setEnabled(true);
						this.warningLabel.setVisible(false);

						// A new action is bound on every pass, carrying the item selected right
						// now, so a click always acts on the current selection.
						RefreshAction target = new RefreshAction(
								this.actionButton);
						target.setItem(this.selected);
						this.actionButton.setOnClick(target);

					} else {
						this.actionButton.setVisible(false);
						this.warningLabel.setVisible(true);
						this.actionButton.setEnabled(false);
						this.actionButton.setOnClick(null);
						// Balance short: the warning replaces the button. A guide prompt may
						// follow below.
						state = 1;

						// 弹出余额不足的引导提示
						if (model.guide.GuideTracker.instance.isPending((short) 10)) {
							// Guide step 10 is shown only while the tracker reports it as pending.
							model.guide.GuideMessage newMes = new model.guide.GuideMessage();
							newMes.setTitle(TextBundle.getInstance().get(ResourceIds.GUIDE_TITLE));
							// Inline @{#...} tags switch the text colour part-way, so the guide
							// title stands out within the sentence.
							newMes.setText("@{#FFFFFFFF}"
									+ TextBundle.getInstance().get(ResourceIds.NOT_ENOUGH_MONEY)
									+ ","
									+ TextBundle.getInstance().get(ResourceIds.GUIDE_TEXT)
									+ "@{#FFFFFF00}"
									+ TextBundle.getInstance().get(ResourceIds.GUIDE_TITLE)
									+ "@{#FFFFFFFF}"
									+ TextBundle.getInstance().get(ResourceIds.GUIDE_TEXT_END));
							newMes.setId((short) 10);
							// The message is chosen first, then shown and raised above other
							// widgets.
							app.ui.panel.OptionPager.instance.select(newMes, GuideCallbacks.upgradeGuide);
							app.ui.panel.OptionPager.instance.showSelected();
							app.ui.panel.OptionPager.instance.bringToFront();
						}
					}
				}

			}

			// 根据信息, 显示状态
			if (state < 2) {
				// States 0 and 1 both show the cost, and only the colour tells them apart.
				StringBuffer buffer = new StringBuffer();
				buffer.append(TextBundle.getInstance().get(ResourceIds.COST_LABEL) + "  ");
				// Amounts above 10000 are shown in ten-thousands using integer division: 25000
				// gives 2 plus the unit word and drops the 5000. Exactly 10000 is shown in full.
				if (levelRequired > 10000) {
					buffer.append(levelRequired / 10000);
					buffer.append(TextBundle.getInstance().get(
							ResourceIds.TEN_THOUSAND));
				} else {
					buffer.append(levelRequired);
				}
				buffer.append(TextBundle.getInstance().get(ResourceIds.CURRENCY_UNIT));
				this.statusLabel.setText(buffer.toString());
				this.statusLabel
						.setColor(state == 0 ? -48640 : 0xFFFF0000);
			} else if (state == 2) {
				StringBuffer buffer = new StringBuffer();
				// Shows the level the hero must reach, which is the item's next level. An item at
				// 30 asks for 31.
				buffer.append(TextBundle.getInstance().get(ResourceIds.LEVEL_REQUIRED_PREFIX)
						+ (current + 1)
						+ TextBundle.getInstance().get(ResourceIds.LEVEL_REQUIRED_SUFFIX));
				this.statusLabel.setText(buffer.toString());
				this.statusLabel.setColor(0xFFFF0000);
			} else if (state == 3) {
				this.statusLabel.setText(TextBundle.getInstance()
						.get(ResourceIds.MAX_LEVEL_REACHED));
				this.statusLabel.setColor(0xFFFF0000);
			}
		} else {
			// With no selection every detail widget is blanked and the button hidden. The status
			// colour is left as it was.
			this.nameLabel.setText("");
			this.levelLabel.setText("");
			this.entryPanel.removeAll();
			this.rankIcon
					.setContent((engine.graphics.Drawable) null);
			this.actionButton.setVisible(false);
			this.warningLabel.setVisible(false);
			this.actionButton.setEnabled(false);
			this.statusLabel.setText("");
		}
	}
}
