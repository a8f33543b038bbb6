/*
 * Singleton garrison screen that builds a left column of info rows, a notice area and two button
 * rows beside a four-tab list. It registers one PacketListener for packet types 12580, 12581, 8256
 * and 12583. Showing the screen sends request 12579. PacketListener handles the 12580 reply: it
 * fills playerInfo, loads the tabs and calls onRun, which rebuilds the role buttons and the label
 * text. The listener objects each hold this panel and read or replace its package-private fields
 * playerInfo, itemList and ready; hiding resets the tab view to the first tab.
 */
package app.arena;

import app.data.account.AccountManager;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.event.action.Action;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;
import engine.widget.Button;
import gui.style.fill.ColorFill;
import engine.widget.Label;
import engine.widget.Panel;
import gui.widget.TabView;
import engine.widget.TextArea;
import engine.widget.layout.Layout;
import proto.garrison.PlayerInfo;
import model.social.UnitInfo;

public final class GarrisonPanel extends CallbackActor {
	/**
	 * Built when the class loads, so GameApp must already be running; the four entries title the
	 * four tabs in order.
	 */
	private static final String[] buttonLabels = new String[] { GameApp.getInstance().getString(ResourceIds.TAB_MEMBERS), GameApp.getInstance().getString(ResourceIds.TAB_OVERVIEW), GameApp.getInstance().getString(ResourceIds.TAB_RECORDS), GameApp.getInstance().getString(ResourceIds.TAB_DETAILS) };
	/**
	 * Six row titles; valueLabels uses the same indexes, and onRun fills them in order from 0 to
	 * 5.
	 */
	private static final String[] rowLabels = new String[] { GameApp.getInstance().getString(ResourceIds.ROW_NAME), GameApp.getInstance().getString(ResourceIds.ROW_LEVEL), GameApp.getInstance().getString(ResourceIds.ROW_SCORE), GameApp.getInstance().getString(ResourceIds.ROW_MEMBERS), GameApp.getInstance().getString(ResourceIds.ROW_LEADER), GameApp.getInstance().getString(ResourceIds.ROW_PROGRESS) };
	/**
	 * onRun picks these by index: 0, 1 and 5 for the role-1 action row, 3 for the chat button, and
	 * 4 and 2 for the bottom row.
	 */
	private static final String[] actionLabels = new String[] { GameApp.getInstance().getString(ResourceIds.ACTION_REINFORCE), GameApp.getInstance().getString(ResourceIds.ACTION_WHISPER), GameApp.getInstance().getString(ResourceIds.ACTION_MAP), GameApp.getInstance().getString(ResourceIds.ACTION_CHAT), GameApp.getInstance().getString(ResourceIds.ACTION_LEAVE), GameApp.getInstance().getString(ResourceIds.ACTION_DEPLOY) };
	/**
	 * Created eagerly at class load; it is public and not final.
	 */
	public static GarrisonPanel instance = new GarrisonPanel();
	/**
	 * Null until set by setPlayerInfo or a 12580 packet; onRun does nothing while it is null.
	 */
	PlayerInfo playerInfo;
	/**
	 * Set to true by LeaveListener and back to false by clearReady; isReady reports it.
	 */
	boolean ready = false;
	private Panel root;
	private Panel body;
	private Label[] valueLabels;
	private Label rewardLabel;
	private Panel actionRow;
	private Panel footer;
	private TextArea messageLabel;
	private Panel bottomActions;
	/**
	 * Pages are looked up by index elsewhere, so page 0 must stay MemberTab, 2 RecordTab and 3
	 * DetailTab, or those casts fail.
	 */
	TabView itemList;

	private Action backListener = new BackListener(this),
		mapListener = new MapListener(this),
		chatListener = new ChatListener(this);
	/**
	 * Package-private because ChatListener passes it to its confirmation dialog.
	 */
	Action claimListener = new ClaimListener(this);
	private Action packetListener = new PacketListener(this),
		leaveListener = new LeaveListener(this),
		whisperListener = new WhisperListener(this);
	/**
	 * Package-private because WhisperListener passes it to its confirmation dialog.
	 */
	Action saveListener = new SaveListener(this);
	private Action reinforceListener = new ReinforceListener(this),
		deployListener = new DeployListener(this);

	public GarrisonPanel() {
		this.setSizePercent(90, 90);
		this.setHAlign(HAlign.Center);
		this.setVAlign(VAlign.Center);
		this.setTitle(GameApp.getInstance().getString(ResourceIds.GARRISON_TITLE));
		this.root = new Panel();
		this.root.fillParent();
		// Root runs horizontally: body takes 30 percent of the width on the left, and footer fills
		// what remains with the tab view.
		this.root.setLayout(Layout.HORIZONTAL);
		this.add(this.root);
		this.body = new Panel();
		this.body.setSizePercent(30, 100);
		this.body.setLayout(Layout.VERTICAL);
		this.root.add(this.body);
		Panel infoColumn = new Panel();
		infoColumn.setSizePercent(100, 50);
		infoColumn.setLayout(Layout.VERTICAL_TOP);
		this.body.add(infoColumn);
		Panel noticeColumn = new Panel();
		noticeColumn.setSizePercent(100, 45);
		noticeColumn.setLayout(Layout.VERTICAL_TOP);
		noticeColumn.setMargin(0, 15, 0, 0);
		this.body.add(noticeColumn);
		this.valueLabels = new Label[rowLabels.length];

		Label label;
		Panel row;
		// Each row pairs a fixed title label with an empty value label that onRun fills later.
		for (int i = 0; i < rowLabels.length; ++i) {
			row = new Panel();
			row.setSizePercent(100, 12);
			row.setLayout(Layout.HORIZONTAL_LEFT);
			infoColumn.add(row);
			label = new Label(rowLabels[i]);
			label.setVAlign(VAlign.Center);
			label.setAutoSize();
			label.setFontSize(18);
			label.setColor(-551560);
			label.setMargin(5, 0, 0, 0);
			row.add(label);
			this.valueLabels[i] = new Label();
			this.valueLabels[i].setAutoSize();
			this.valueLabels[i].setVAlign(VAlign.Center);
			this.valueLabels[i].setFontSize(18);
			this.valueLabels[i].setColor(-1);
			this.valueLabels[i].setMargin(10, 0, 0, 0);
			row.add(this.valueLabels[i]);
		}

		this.rewardLabel = new Label();
		this.rewardLabel.setSizePercent(100, 12);
		this.rewardLabel.setFontSize(18);
		this.rewardLabel.setColor(-16711936);
		this.rewardLabel.setMargin(5, 0, 0, 0);
		infoColumn.add(this.rewardLabel);
		// actionRow and bottomActions start empty; onRun fills them according to the player's
		// role.
		this.actionRow = new Panel();
		this.actionRow.setSizePercent(100, 16);
		this.actionRow.setLayout(Layout.HORIZONTAL_CENTER);
		infoColumn.add(this.actionRow);
		this.footer = new Panel();
		this.footer.fillRemaining();
		this.footer.setMargin(15, 0, 0, 0);
		this.footer.setLayout(Layout.VERTICAL);
		this.root.add(this.footer);
		label = new Label(GameApp.getInstance().getString(ResourceIds.NOTICE_TITLE));
		label.setAutoSize();
		label.setFontSize(18);
		label.setColor(-551560);
		label.setMargin(5, 0, 0, 0);
		noticeColumn.add(label);
		this.messageLabel = new TextArea("");
		this.messageLabel.setSizePercent(100, 70);
		this.messageLabel.setColor(-1);
		this.messageLabel.setTextSize(18);
		noticeColumn.add(this.messageLabel);
		this.bottomActions = new Panel();
		this.bottomActions.setSizePercent(100, 15);
		this.bottomActions.setLayout(Layout.HORIZONTAL_CENTER);
		noticeColumn.add(this.bottomActions);
		this.itemList = new TabView();
		this.itemList.setTabStyle((byte) 0);
		this.itemList.setMargin(0, 0, 0, 0);
		this.itemList.setBackground(new ColorFill(-10067624));
		this.itemList.setTabSize(26);
		this.itemList.fillParent();
		this.itemList.setScrollable();
		// Tab changes run backListener, which only consumes the event.
		this.itemList.setOnTabChange(this.backListener);
		this.footer.add(this.itemList);
		Label[] tabLabels = new Label[buttonLabels.length];

		for (int i = 0; i < buttonLabels.length; ++i) {
			tabLabels[i] = new Label(buttonLabels[i]);
			tabLabels[i].setSizePercent(20, 100);
			tabLabels[i].setColor(-1);
			tabLabels[i].setFontSize(22);
			tabLabels[i].alignText(HAlign.Center);
		}

		// The add order fixes the page indexes that getPage(0), getPage(2) and getPage(3) rely on.
		this.itemList.addTab(tabLabels[0], new MemberTab());
		this.itemList.addTab(tabLabels[1], new OverviewTab());
		this.itemList.addTab(tabLabels[2], new RecordTab());
		this.itemList.addTab(tabLabels[3], new DetailTab());
		// All four types go to one listener that switches on the packet type; 12579, sent by
		// onShow, is not among them.
		this.addPacketListener(PacketEvent.forType((short) 12580), this.packetListener);
		this.addPacketListener(PacketEvent.forType((short) 12581), this.packetListener);
		this.addPacketListener(PacketEvent.forType((short) 8256), this.packetListener);
		this.addPacketListener(PacketEvent.forType((short) 12583), this.packetListener);
	}

	/**
	 * Null clears the field but leaves the tabs showing the last garrison; unlike the 12580 path,
	 * this does not call onRun.
	 */
	public final void setPlayerInfo(PlayerInfo info) {
		this.playerInfo = info;
		if (this.playerInfo != null) {
			((MemberTab) this.itemList.getPage(0)).setMembers(info.getMembers());
			((DetailTab) this.itemList.getPage(3)).setDetails(info.getDetails());
			((RecordTab) this.itemList.getPage(2)).refresh();
		}

	}

	@Override
	public final void onShow() {
		// Asks for the current player's garrison, with the id narrowed to short; the reply arrives
		// as a 12580 packet.
		Packet request = Packet.create((short) 12579);
		PlayerInfo query = new PlayerInfo();
		query.setGarrisonId((short) AccountManager.INSTANCE.getCurrentPlayer().getGarrisonId());
		query.setRequestType(1);
		request.write(query);
		GameApp.getInstance().getConnection().send(request);
	}

	@Override
	public final void onHide() {
		super.onHide();
		// The next showing starts on the member tab.
		this.itemList.selectTab(0);
	}

	public final boolean isReady() {
		return this.ready;
	}

	@Override
	public final void onRun() {
		if (this.playerInfo != null) {
			// Role of the current player in this garrison; 3 when the player is not listed
			byte role = 3;
			UnitInfo[] members = this.playerInfo.getMembers();
			if (members != null) {
				for (int i = 0; i < members.length; ++i) {
					// Stops at the first member whose id equals the logged-in player's id.
					if (members[i].getId() == AccountManager.INSTANCE.getCurrentPlayer().getPlayerId()) {
						role = members[i].getRole();
						break;
					}
				}
			}

			// Each known role clears both button rows before adding buttons; any other role value
			// keeps the buttons from the previous run.
			switch (role) {
				case 1:
					this.actionRow.removeAll();
					this.bottomActions.removeAll();
					// Five slots: 0 to 2 go in actionRow at 60 by 30, and 3 and 4 go in
					// bottomActions at 80 by 30.
					Button[] buttons = new Button[5];

					for (int i = 0; i < 3; ++i) {
						buttons[i] = new Button();
						buttons[i].setSize(60, 30);
						buttons[i].setVAlign(VAlign.Bottom);
						buttons[i].setMargin(10, 0, 0, 0);
						this.actionRow.add(buttons[i]);
					}

					buttons[0].setText(actionLabels[0]);
					buttons[1].setText(actionLabels[1]);
					buttons[2].setText(actionLabels[5]);
					buttons[0].setOnClick(this.reinforceListener);
					buttons[1].setOnClick(this.whisperListener);
					buttons[2].setOnClick(this.deployListener);

					for (int i = 3; i < 5; ++i) {
						buttons[i] = new Button();
						buttons[i].setSize(80, 30);
						buttons[i].setVAlign(VAlign.Bottom);
						buttons[i].setMargin(10, 0, 0, 0);
						this.bottomActions.add(buttons[i]);
					}

					buttons[3].setText(actionLabels[4]);
					buttons[4].setText(actionLabels[2]);
					buttons[3].setOnClick(this.leaveListener);
					buttons[4].setOnClick(this.mapListener);
					((Label) this.itemList.getTabHeader(3)).setVisible(true);
					break;
				case 2:
					this.actionRow.removeAll();
					this.bottomActions.removeAll();
					// One chat button in the action row, with leave and map below.
					Button[] memberButtons = new Button[3];
					memberButtons[0] = new Button(actionLabels[3]);
					memberButtons[0].setSize(60, 30);
					memberButtons[0].setMargin(0, 0, 0, 0);
					memberButtons[0].setVAlign(VAlign.Bottom);
					memberButtons[0].setOnClick(this.chatListener);
					this.actionRow.add(memberButtons[0]);

					for (int i = 1; i < 3; ++i) {
						memberButtons[i] = new Button();
						memberButtons[i].setSize(80, 30);
						memberButtons[i].setVAlign(VAlign.Bottom);
						memberButtons[i].setMargin(10, 0, 0, 0);
						this.bottomActions.add(memberButtons[i]);
					}

					memberButtons[1].setText(actionLabels[4]);
					memberButtons[2].setText(actionLabels[2]);
					memberButtons[1].setOnClick(this.leaveListener);
					memberButtons[2].setOnClick(this.mapListener);
					((Label) this.itemList.getTabHeader(3)).setVisible(true);
					break;
				case 3:
					this.actionRow.removeAll();
					this.bottomActions.removeAll();
					// Role 3 gets only chat and leave; no map button is added.
					Button[] guestButtons = new Button[2];
					guestButtons[0] = new Button(actionLabels[3]);
					guestButtons[0].setSize(80, 30);
					guestButtons[0].setMargin(0, 0, 0, 0);
					guestButtons[0].setVAlign(VAlign.Bottom);
					guestButtons[0].setOnClick(this.chatListener);
					this.actionRow.add(guestButtons[0]);
					guestButtons[1] = new Button(actionLabels[4]);
					guestButtons[1].setSize(80, 30);
					guestButtons[1].setVAlign(VAlign.Bottom);
					guestButtons[1].setMargin(5, 0, 0, 0);
					guestButtons[1].setOnClick(this.leaveListener);
					this.bottomActions.add(guestButtons[1]);
					((Label) this.itemList.getTabHeader(3)).setVisible(false);
			}

			// Label texts are refreshed on every run, whatever the role.
			String notice = this.playerInfo.getNotice();
			this.valueLabels[0].setText(this.playerInfo.getName());
			this.valueLabels[1].setText((int) this.playerInfo.getLevel() + GameApp.getInstance().getString(ResourceIds.LEVEL_SUFFIX));
			this.valueLabels[2].setText("" + (int) this.playerInfo.getScore());
			// Example: count 12 and limit 20 show as 12/20.
			this.valueLabels[3].setText((int) this.playerInfo.getMemberCount() + "/" + (int) this.playerInfo.getMemberLimit());
			if (this.playerInfo.getLeaderName() != null) {
				this.valueLabels[4].setText(this.playerInfo.getLeaderName());
			} else {
				// A null leader name shows the resource's none text.
				this.valueLabels[4].setText(GameApp.getInstance().getString(ResourceIds.NONE_TEXT));
			}

			this.valueLabels[5].setText(this.playerInfo.getProgress() + "/" + this.playerInfo.getProgressLimit());
			// A null notice leaves the previous text in place.
			if (notice != null) {
				this.messageLabel.setText(notice);
			}

			this.rewardLabel.setText(GameApp.getInstance().getString(ResourceIds.REWARD_PREFIX) + this.playerInfo.getReward() + GameApp.getInstance().getString(ResourceIds.REWARD_SUFFIX));
		}

	}

	/**
	 * Resets the flag that LeaveListener sets.
	 */
	public final void clearReady() {
		this.ready = false;
	}

	public final PlayerInfo getPlayerInfo() {
		return this.playerInfo;
	}
}
