/*
 * Screen holding a tab host with two InfoPanels, one for each item list in ItemStore. getInstance
 * creates the single instance on first use. onInit builds the tabs and panels. onRun refills each
 * panel and then calls updateInfo, which finds no selection after populate and so blanks each
 * detail column.
 */
package app.ui.hud;

import app.data.items.ItemStore;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;

import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Label;
import gui.widget.NextPage;
import gui.widget.TabHost;

public final class ListScreen extends CallbackActor {
	private static ListScreen instance = null;

	private InfoPanel firstPanel = null;
	private InfoPanel secondPanel = null;

	private TabHost listContainer = null;

	private ListScreen() {
		setAlign(HAlign.Center, VAlign.Center);
		setSizePercent(80, 90);
		setTitle(GameApp.getInstance().getString(ResourceIds.listScreenTitle));
	}

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static ListScreen getInstance() {
		if (instance == null) {
			instance = new ListScreen();
		}
		return instance;
	}

	@Override
	protected final void onInit() {
		listContainer = new TabHost();
		listContainer.setTabStyle(new NextPage());
		listContainer.setTabPosition((byte)0);
		listContainer.setTabHeight(25);
		listContainer.fillParent();

		Label firstTitle = new Label(GameApp.getInstance().getString(ResourceIds.firstTabTitle));
		firstTitle.wrapContent();
		firstTitle.setPadding(5, 0);
		firstTitle.setTextColor(0xFFFFFFFF);

		firstPanel = new InfoPanel();
		listContainer.addTab(firstTitle, firstPanel);

		Label secondTitle = new Label(GameApp.getInstance().getString(ResourceIds.secondTabTitle));
		secondTitle.wrapContent();
		secondTitle.setPadding(5, 0);
		secondTitle.setTextColor(0xFFFFFFFF);

		secondPanel = new InfoPanel();
		listContainer.addTab(secondTitle, secondPanel);

		add(listContainer);
	}

	@Override
	public final void onRun() {
		// Each run repopulates both panels from the store's current lists: the first tab from
		// getFirstList and the second from getSecondList.
		firstPanel.populate(ItemStore.instance.getFirstList());
		secondPanel.populate(ItemStore.instance.getSecondList());

		firstPanel.updateInfo();
		secondPanel.updateInfo();
	}
}
