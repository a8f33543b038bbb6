/*
 * Shows three tabs, each a TradeSlotRow page built with index 0, 1 or 2, for the stage currently
 * selected in the embedded ChapterPanel. onRun takes that stage, titles the panel with its name
 * and refreshes only the visible page, doing nothing while no stage is selected. Redraws come from
 * a global event, a stage event and, through ListUpdateHandler, from tab changes in the chapter
 * panel while this panel is showing.
 */
package app.inventory.ui;

import base.event.type.GlobalEvent;
import base.event.type.StageEvent;
import com.game.app.GameContext;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.text.Caption;
import engine.widget.TabPanel;
import engine.widget.TabStyle;
import engine.widget.core.Box;
import core.entity.Entry;

public class FormationPanel extends CallbackActor {

	public static final FormationPanel INSTANCE = new FormationPanel();

	// 标签数据
	final static String[] tabTitles = { GameContext.get().getText(ResourceIds.TAB_TITLE_LEFT),
			GameContext.get().getText(ResourceIds.TAB_TITLE_MIDDLE), GameContext.get().getText(ResourceIds.TAB_TITLE_RIGHT) };
	public static final String[] optionNames = { GameContext.get().getText(ResourceIds.OPTION_NAME_1),
			GameContext.get().getText(ResourceIds.OPTION_NAME_2), GameContext.get().getText(ResourceIds.OPTION_NAME_3), GameContext.get().getText(ResourceIds.OPTION_NAME_4),
			GameContext.get().getText(ResourceIds.OPTION_NAME_5), GameContext.get().getText(ResourceIds.OPTION_NAME_6) };
	/**
	 * Holds three times as many entries as optionNames (18 against 6), each code appearing twice
	 * in a row.
	 */
	public static final short[] optionCodes = { 501, 501, 504, 504, 507, 507,
			503, 503, 506, 506, 509, 509, 502, 502, 505, 505, 508, 508 };
	public static final byte[] thresholds = { 12, 18, 24, 30, 36, 42 };

	// 标签栏
	TabPanel tabs;
	// 当前选中的关卡
	Entry selectedGroup;

	private Action pickListener = new RefreshSlotsAction(this);
	private Action closeListener = new TabSwitchHandler(this);

	private FormationPanel() {

		setAlign(HAlign.Center, VAlign.Center);
		setSize(280, 400);
	}

	@Override
	public final void onInit() {

		// 标签容器
		tabs = new TabPanel();
		tabs.setWidth(356);
		tabs.fillWidth();
		tabs.setTabPlacement((byte) 0);
		tabs.setMargin(5, 5, 0, 0);

		// 设置皮肤
		tabs.setStyle(new TabStyle());

		tabs.setTabSize(26);
		tabs.setOnSelect(closeListener);

		// The first tab is an ImageView and the other two are Box; all three get their caption and
		// height set below by index.
		engine.widget.image.ImageView tab = new engine.widget.image.ImageView();
		tabs.addTab(tab, new TradeSlotRow(this,
				(byte) 0));
		tab = new Box();
		tabs.addTab(tab, new TradeSlotRow(this,
				(byte) 1));
		tab = new Box();
		tabs.addTab(tab, new TradeSlotRow(this,
				(byte) 2));

		tab = ((TabPanel) tabs).getTab(0);
		Caption label = new Caption(tabTitles[0],
				(byte) 0);
		label.setVerticalAlign(VAlign.Center);
		label.setHorizontalAlign(HAlign.Center);
		label.setColor(-1);
		tab.setCaption(label);
		tab.setHeight(90);

		tab = ((TabPanel) tabs).getTab(1);
		label = new Caption(tabTitles[1],
				(byte) 0);
		label.setVerticalAlign(VAlign.Center);
		label.setHorizontalAlign(HAlign.Center);
		label.setColor(-1);
		tab.setCaption(label);
		tab.setHeight(90);

		tab = ((TabPanel) tabs).getTab(2);
		label = new Caption(tabTitles[2],
				(byte) 0);
		label.setVerticalAlign(VAlign.Center);
		label.setHorizontalAlign(HAlign.Center);
		label.setColor(-1);
		tab.setCaption(label);
		tab.setHeight(90);

		add(tabs);

		// Registered as a start action because onRun reads the embedded panel's selection.
		addStartAction(ChapterPanel.embedded);
		addListener(GlobalEvent.key((short) 8191), pickListener);

		// Both the global and the stage event route to the same refresh action.
		addListener(StageEvent.key((short) 8265), pickListener);
	}

	// 刷新
	@Override
	protected final void onRun() {
		// The local shadows the field, which is set right after; it is null before the embedded
		// panel has built its list, leaving title and pages untouched.
		Entry selectedGroup = ChapterPanel.embedded
				.getSelectedStage();
		this.selectedGroup = selectedGroup;
		if (this.selectedGroup != null) {
			setTitle(selectedGroup.getName() + GameContext.get().getText(ResourceIds.FORMATION_TITLE_SUFFIX));

			// Only the page under the selected tab is refreshed.
			int id = tabs.getSelectedIndex();
			TradeSlotRow tab = (TradeSlotRow) tabs
					.getPage(id);
			tab.refresh();
		}
	}

}
