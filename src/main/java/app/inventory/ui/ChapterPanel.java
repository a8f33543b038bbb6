/*
 * Shows a chapter's stages as tabs, each page a DetailPanel, through two shared instances of one
 * class. INSTANCE is filled by openChapter and by the server reply, while embedded is bound to the
 * player's own team from GameState and redrawn on a global event. For INSTANCE, onActivate sends a
 * query holding the chapter id, and ChapterSelectHandler installs the returned Team through
 * setChapter, which redraws via onRun while the panel is showing. Tab changes fan out through
 * ListUpdateHandler to dependent views, and a confirmed action on the selected stage is sent by
 * UseItemHandler.
 */
package app.inventory.ui;

import app.action.FeatureAction;
import client.view.common.SkinFactory;
import app.data.state.GameState;
import base.event.type.GlobalEvent;
import com.game.app.GameContext;
import com.game.app.ImageIds;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.ui.popup.InfoPopup;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import app.ui.skin.Skin;
import engine.graphics.VAlign;
import engine.style.text.Caption;
import engine.widget.Button;
import engine.widget.Dialog;
import engine.widget.TabPanel;
import engine.widget.TabStyle;
import engine.widget.core.Box;
import model.feature.Features;
import core.entity.Entry;
import model.team.Team;

public final class ChapterPanel extends CallbackActor {

	/**
	 * Standalone instance: its chapter comes from openChapter and the reply packet, never from
	 * GameState.
	 */
	public static final ChapterPanel INSTANCE = new ChapterPanel();
	/**
	 * Instance tied to the player's team; onInit and onRun compare against this object to pick
	 * their branch.
	 */
	public static final ChapterPanel embedded = new ChapterPanel();

	app.ui.skin.Skins teamData = null;
	/**
	 * Source of the tabs; while null, onRun draws nothing. Compared by reference with GameState's
	 * team to decide whether action buttons are added.
	 */
	Team chapterData = null;
	
	TabPanel listPanel = null;
	
	// 详细信息面板
	DetailWindow detailWindow = null;

	private Action refreshListener = new RefreshHandler(this);
	Action openListener = new WindowOpenHandler(this);
	private final Action updateListener = new ListUpdateHandler(this);
	private Action actionListener = new DetailActionHandler(this);
	private Action useListener = new UseItemHandler(this);
	
	private ChapterPanel() {

		setAlign(HAlign.Center, VAlign.Center);
		setSize(280, 400);
	}

	/**
	 * Only the id is set, so members stay null and onRun shows the loading title until
	 * ChapterSelectHandler accepts a reply with the same id.
	 */
	public final static void openChapter(int id) {

		Team chapter = new Team();
		chapter.setId(id);
		INSTANCE.setChapter(chapter);
		INSTANCE.show();
	}

	@Override
	protected final void onInit() {

		if (teamData == null) {

			teamData = SkinFactory.create(ImageIds.PANEL_SKIN,
					ImageIds.PANEL_SKIN_BORDER);
		}

		listPanel = new TabPanel();
		listPanel.setStyle(
				new TabStyle());
		listPanel.setTabPlacement(
				(byte) 3);
		listPanel.setTabSize(70);
		listPanel.setWidth(320);
		listPanel.fillWidth();
		
		// Each tab change goes to ListUpdateHandler, which refreshes the views that depend on the
		// selected stage.
		listPanel.setOnSelect(updateListener);
		
		add(listPanel);
		
		// The embedded panel reads the live team at once instead of waiting for a packet, and
		// redraws immediately if it is already on screen.
		if( this == embedded ){
			
			chapterData = GameState.INSTANCE.getTeam();
			if( isShowing() ){
				
				onRun();
			}
			
			addListener(GlobalEvent.key((short) 8191), refreshListener);
		}else{
			
			// Only the standalone panel listens for the chapter reply.
			addMessageListener((short) 8256, new ChapterSelectHandler(this));
		}

		addStartAction(InfoPopup.INSTANCE);
		addEndAction(FormationPanel.INSTANCE);
		addEndAction(ShopPanel.instance);
	}

	// 切换关卡
	public final void setChapter(Team chapter) {

		// Outside the showing state nothing is redrawn here.
		chapterData = chapter;
		if( isShowing() ){
			
			onRun();
		}
	}

	@Override
	public final void onActivate() {

		// Only the standalone panel queries the server; chapterData must already be set, as
		// openChapter does before show.
		if (this != embedded) {

			// 发送查询请求
			Packet msg = Packet
					.create((short) 8249);
			Entry c = new Entry();
			c.setTeamId(chapterData.getId());
			c.setType(1);
			msg.write(c);
			GameContext.get().getConnection().send(msg);
		}
	}

	/**
	 * Returns null before onInit has built the list; otherwise indexes the members with the tab
	 * selection, which onRun clamps to the member count.
	 */
	public final Entry getSelectedStage() {

		return listPanel == null ? null
				: chapterData.getMembers()[listPanel.getSelectedIndex()];
	}
	
	// 刷新列表
	@Override
	protected final void onRun() {

		if (chapterData != null) {

			Entry[] stages = chapterData.getMembers();
			// Members are null while the reply is pending, so the list is hidden and the title
			// shows the loading text.
			if (stages == null) {

				listPanel.setVisible(false);
				setTitle(GameContext.get().getText(ResourceIds.TEAM_LOADING) + "....");
			}else{
				
				listPanel.setVisible(true);
				
				StringBuffer buff = new StringBuffer();
				
				// The title is the first member's name; a positive bonus, e.g. 20, appends a
				// space, the prefix text, 20 and the suffix text, while a bonus of 0 leaves just
				// the name.
				buff.append(stages[0].getName());
				if( chapterData.getBonus() > 0 ){
					
					buff.append(' ').append(GameContext.get().getText(ResourceIds.TEAM_BONUS_PREFIX)).append(chapterData.getBonus()).append(GameContext.get().getText(ResourceIds.TEAM_BONUS_SUFFIX));
				}
				setTitle(buff.toString());

				// Tabs are only added, never removed, so a shorter member list leaves extra tabs
				// that the loop below hides.
				while (listPanel.getTabCount() < stages.length) {

					// 标题
					listPanel.addTab( new Box(),
							new DetailPanel(this));
				}

				// 循环设置
				for (int i = 0; i < listPanel.getTabCount(); i++) {

					engine.widget.image.ImageView tab = listPanel.getTab( i );
					engine.widget.image.ImageView view =listPanel.getPage( i );
					if (i < stages.length) {

						Caption label = new Caption( stages[i].getName(), (byte) 0);
						label.setVerticalAlign(VAlign.Center);
						label.setHorizontalAlign(HAlign.Center);
						tab.setCaption(label);
						tab.setWidth(36);

						((DetailPanel) view).bindInfo(stages[i], this == embedded);
						// Action buttons appear only when this chapter is the very Team object
						// held by GameState.
						if( chapterData == GameState.INSTANCE
								.getTeam() ){
							
							DetailPanel panel = (DetailPanel)view;
							// The first member gets buttons for features 5, 29 and 30; every other
							// member gets 32, 29, 30 and an extra button in the page root.
							boolean isCurrent = (int)i == 0;
							Entry data = stages[i];
							if (isCurrent) {
								// Buttons are built once per page, on the first pass that finds
								// the footer empty; later passes only reapply visibility from the
								// feature switches.
								if (!panel.footer.hasChildren()) {

									panel.spareC = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_LEADER));
									panel.spareC.setSize(60, 30);
									panel.spareC
											.setClickAction(new FeatureAction(panel.spareC,
													(short) 5, null));
									panel.footer.add(
											panel.spareC);

									panel.spareA = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_COMMON));
									panel.spareA.setSize(60, 30);
									panel.spareA
											.setClickAction(new FeatureAction(panel.spareA,
													(short) 29, null));
									panel.footer.add(
											panel.spareA);

									panel.spareB = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_EXTRA));
									panel.spareB.setSize(60, 30);
									panel.spareB
											.setClickAction(new FeatureAction(panel.spareB,
													(short) 30, null));
									panel.footer.add(
											panel.spareB);
								}

								if (Features.INSTANCE
										.isOpen((short) 5)) {

									panel.spareC.setVisible(true);
								} else {
									
									panel.spareC.setVisible(false);
								}

								if (Features.INSTANCE
										.isOpen((short) 29)) {

									panel.spareA.setVisible(true);
								} else {
									
									panel.spareA.setVisible(false);
								}
								if (Features.INSTANCE
										.isOpen((short) 30)) {

									panel.spareB.setVisible(true);
								} else {
									
									panel.spareB.setVisible(false);
								}
							} else {
								if (!panel.footer.hasChildren()) {
									
									panel.spareD = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_MEMBER));
									panel.spareD.setSize(60, 30);
									// This button goes through DetailActionHandler, which asks for
									// confirmation before anything is sent.
									panel.spareD
											.setClickAction( panel.owner.actionListener );
									panel.footer
									.add(panel.spareD);
									
									panel.spareA = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_COMMON));
									panel.spareA.setSize(60, 30);
									panel.spareA
											.setClickAction(new FeatureAction(panel.spareA,
													(short) 29, null));
									panel.footer
											.add(panel.spareA);

									panel.spareB = new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_EXTRA));
									panel.spareB.setSize(60, 30);
									panel.spareB
											.setClickAction(new FeatureAction(panel.spareB,
													(short) 30, null));
									panel.footer
											.add(panel.spareB);
									
									panel.spareE= new Button(
											GameContext.get().getText(ResourceIds.DETAIL_BUTTON_OPTIONAL));
							        panel.spareE.setSize(70, 30);                        
							        panel.spareE.setMargin(0, 5, 5, 0);
							        panel.spareE.setHorizontalAlign( HAlign.Right);
							        panel.root.add(panel.spareE);
								}
								
								if( Features.INSTANCE
										.isOpen((short) 32)){
									
									panel.spareD.setVisible(true);
								} else {
									
									panel.spareD.setVisible(false);
								}
								
								if( Features.INSTANCE
										.isOpen((short) 29 )){
									
									panel.spareA.setVisible(true);
								} else {
									
									panel.spareA.setVisible(false);
								}
								
								if (Features.INSTANCE
										.isOpen((short) 30)) {

									panel.spareB.setVisible(true);
								} else {
									panel.spareB.setVisible(false);
								}
								
								// Shown only when feature 33 is open and the member is available;
								// its click action is rebuilt on every pass.
								if( Features.INSTANCE
										.isOpen((short) 33)){
									
									if( data.isAvailable()){

										panel.spareE.setVisible( true );
										panel.spareE.setClickAction( 
												new FeatureAction( panel.spareE, (short)33, embedded ));
									}else{
										
										panel.spareE.setVisible( false );
									}
								}else{
									
									panel.spareE.setVisible( false );
								}
							}
							
						}                                           
						tab.setVisible(true);
					} else {

						tab.setVisible(false);
					}
				}
				
				// Clamps the selection when the list shrank, e.g. selection 4 with 3 members
				// becomes 2.
				if (listPanel.getSelectedIndex() >= stages.length) {
					
					listPanel.setSelectedIndex(stages.length - 1);
				}
			}
		}
	}

	// 当前选中的序号
	public final int getSelectedIndex() {

		// -1 means onInit has not built the list yet.
		return listPanel == null ? -1 : listPanel.getSelectedIndex();
	}
	
	final public void showDetail() {
		
		// Created and registered as an end action on first use; a call while it is already showing
		// does nothing.
		if (detailWindow == null) {
			
			detailWindow = new DetailWindow(this);
			addEndAction(detailWindow);
		}else if (detailWindow.isShowing()){
			
			return;
		}
		detailWindow.show();
	}

	// 执行操作
	public final void confirmAction(){
		
		// Confirming the dialog runs useListener, which sends the member at this same index.
		int which = listPanel.getSelectedIndex();
		Entry stage = chapterData.getMembers()[which];
		Dialog.confirm( GameContext.get().getText(ResourceIds.CONFIRM_PREFIX) + stage.getName() + GameContext.get().getText(ResourceIds.CONFIRM_SUFFIX), useListener ,null);
	}
}
