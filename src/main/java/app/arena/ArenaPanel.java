/*
 * Shows one page of the arena list, with paging buttons and name and guild fields beneath it. One
 * instance is created in a static block. The constructor lays out the header, the list and the
 * bottom bar, and routes four packet opcodes to a single ArenaPacketHandler. Showing the panel
 * sends a page request for currentRound. The reply is stored in arenaData, and onRun rebuilds the
 * rows and the paging state from it. The previous and next handlers read currentRound to request
 * neighbouring pages, and the packet handler patches actionPanels in place, so both depend on what
 * onRun last built.
 */
package app.arena;

import app.data.session.Session;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.InputField;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.LayoutType;
import proto.arena.ArenaPage;
import proto.garrison.PlayerInfo;

public final class ArenaPanel extends CallbackActor {
	public static ArenaPanel instance;
	boolean active;
	/**
	 * The page number being shown, starting at 1. It is overwritten from each received page and
	 * read by the paging handlers to compute the page to request next.
	 */
	int currentRound;
	private int totalRounds;
	/**
	 * The last received page. It stays null until the first page packet arrives, and until then
	 * onRun does nothing.
	 */
	ArenaPage arenaData;
	private Action packetHandler;
	private Action prevHandler;
	private Action nextHandler;
	private Action openHandler;
	/**
	 * There are five header titles for six column widths: the sixth column holds each row's action
	 * buttons and has no header.
	 */
	private static final String[] headerTitles = { GameApp.getInstance().getString(
			ResourceIds.RANK_HEADER), GameApp.getInstance().getString(
			ResourceIds.NAME_HEADER), GameApp.getInstance()
			.getString(ResourceIds.GUILD_HEADER),
			GameApp.getInstance().getString(ResourceIds.LEVEL_HEADER), GameApp.getInstance().getString(
					ResourceIds.PROGRESS_HEADER) };
	/**
	 * Each value is a width percentage, so six columns of 15 fill 90 percent of a row.
	 */
	private static final byte[] columnWidths = { 15, 15, 15, 15, 15, 15 };
	private Panel contentPanel;
	private Panel headerPanel;
	private Panel listPanel;
	private Panel bottomPanel;
	private Button prevButton;
	private Button openButton;
	private InputField leftLabel;
	private Panel leftPanel;
	private InputField rightLabel;
	private Panel rightPanel;
	private Button rewardButton;
	private Button nextButton;
	private Label roundLabel;
	private Panel[] rowPanels;
	/**
	 * One panel per row, parallel to arenaData's entries. It is package-visible so
	 * ArenaPacketHandler can rebuild the buttons of a single row.
	 */
	Panel[] actionPanels;
	
	static {
		// Eager singleton: the panel and all its widgets exist as soon as the class is loaded, and
		// the paging handlers and other screens reach it through instance.
		instance = new ArenaPanel();
	}

	public ArenaPanel() {
		this.currentRound = 1;
		this.totalRounds = 1;
		this.packetHandler = (Action) new ArenaPacketHandler(this);
		this.prevHandler = (Action) new PrevRoundHandler(this);
		this.nextHandler = (Action) new NextRoundHandler(this);
		this.openHandler = (Action) new OpenHandler(this);
		this.setTitle(GameApp.getInstance().getString(
				ResourceIds.ARENA_TITLE));
		this.setSizePercent(90, 90);
		this.setHAlign(HAlign.Center);
		this.setVAlign(VAlign.Center);
		this.contentPanel = new Panel();
		this.contentPanel.fillParent();
		this.contentPanel.setLayout(LayoutType.VERTICAL);
		this.add(this.contentPanel);
		this.headerPanel = new Panel();
		this.headerPanel.fillWidth();
		this.headerPanel.setHeight(30);
		this.headerPanel.setLayout(LayoutType.HORIZONTAL);
		this.contentPanel.add(this.headerPanel);
		// Header labels take the first five column widths, so each header lines up with the cells
		// below it.
		for (int i = 0; i < ArenaPanel.headerTitles.length; ++i) {
			final Label label = new Label(
					ArenaPanel.headerTitles[i]);
			label.setSizePercent(ArenaPanel.columnWidths[i],
					100);
			label.setTextHAlign(HAlign.Center);
			label.setTextColor(-1);
			label.setFontSize(20);
			this.headerPanel.add(label);
		}
		this.listPanel = new Panel();
		this.listPanel.setSizePercent(100, 85);
		this.listPanel.setLayout(LayoutType.VERTICAL);
		this.contentPanel.add(this.listPanel);
		this.bottomPanel = new Panel();
		this.bottomPanel.setSizePercent(100, 10);
		this.bottomPanel.setLayout(LayoutType.HORIZONTAL);
		this.contentPanel.add(this.bottomPanel);
		(this.prevButton = new Button(GameApp
				.getInstance()
				.getString(
						ResourceIds.PREVIOUS_PAGE)))
				.setSize(80, 30);
		this.prevButton.setVAlign(VAlign.Center);
		this.prevButton.setMargin(15, 0, 0, 0);
		this.prevButton.setAction(this.prevHandler);
		this.bottomPanel.add(this.prevButton);
		// The paging buttons start hidden; onRun shows them once the page count is known.
		this.prevButton.setVisible(false);
		(this.openButton = new Button(GameApp
				.getInstance()
				.getString(ResourceIds.OPEN_LABEL)))
				.setSize(80, 30);
		this.openButton.setVAlign(VAlign.Center);
		this.openButton.setMargin(15, 0, 0, 0);
		this.openButton.setAction(this.openHandler);
		this.bottomPanel.add(this.openButton);
		// Stays hidden until onRun finds that the player's team id is 0.
		this.openButton.setVisible(false);
		(this.leftPanel = new Panel()).setSize(150, 30);
		this.leftPanel.setMargin(15, 0, 0, 0);
		this.leftPanel.setLayout(LayoutType.CENTERED);
		this.bottomPanel.add(this.leftPanel);
		final Label label2 = new Label(
				GameApp.getInstance().getString(ResourceIds.NAME_HEADER));
		label2.wrapContent();
		label2.setVAlign(VAlign.Center);
		label2.setTextColor(-1);
		label2.setFontSize(20);
		this.leftPanel.add(label2);
		(this.leftLabel = new InputField("", 20)).fillHeight();
		this.leftLabel.setMargin(5, 0, 0, 0);
		this.leftPanel.add(this.leftLabel);
		(this.rightPanel = new Panel()).setSize(150, 30);
		this.rightPanel.setMargin(15, 0, 0, 0);
		this.rightPanel.setLayout(LayoutType.CENTERED);
		this.bottomPanel.add(this.rightPanel);
		final Label label3 = new Label(
				GameApp.getInstance().getString(ResourceIds.GUILD_HEADER));
		label3.wrapContent();
		label3.setVAlign(VAlign.Center);
		label3.setTextColor(-1);
		label3.setFontSize(20);
		this.rightPanel.add(label3);
		(this.rightLabel = new InputField("", 20)).fillHeight();
		this.rightLabel.setMargin(5, 0, 0, 0);
		this.rightPanel.add(this.rightLabel);
		(this.rewardButton = new Button(GameApp
				.getInstance()
				.getString(
						ResourceIds.REWARD_LABEL)))
				.setSize(80, 30);
		this.rewardButton.setVAlign(VAlign.Center);
		this.rewardButton.setMargin(15, 0, 0, 0);
		this.bottomPanel.add(this.rewardButton);
		(this.nextButton = new Button(GameApp
				.getInstance()
				.getString(
						ResourceIds.NEXT_PAGE)))
				.setSize(80, 30);
		this.nextButton.setVAlign(VAlign.Center);
		this.nextButton.setMargin(15, 0, 0, 0);
		this.nextButton.setAction(this.nextHandler);
		this.bottomPanel.add(this.nextButton);
		this.nextButton.setVisible(false);
		(this.roundLabel = new Label("1/1")).setSize(80, 30);
		this.roundLabel.setTextHAlign(HAlign.Center);
		this.roundLabel.setTextVAlign(VAlign.Center);
		this.roundLabel.setTextColor(-256);
		this.roundLabel.setFontSize(20);
		this.bottomPanel.add(this.roundLabel);
		// All four opcodes go to the same handler, which switches on the opcode; the page reply,
		// 12546, is what drives onRun.
		this.addListener(PacketEvent.forOpcode((short) 12546),
				this.packetHandler);
		this.addListener(PacketEvent.forOpcode((short) 12580),
				this.packetHandler);
		this.addListener(PacketEvent.forOpcode((short) 12582),
				this.packetHandler);
		this.addListener(PacketEvent.forOpcode((short) 12548),
				this.packetHandler);
	}

	@Override
	public final void onShow() {
		// request the currently selected page
		final Packet obj = Packet.create((short) 12545);
		final ArenaPage playerWallet = new ArenaPage();
		playerWallet.setPage((short) ArenaPanel.instance.currentRound);
		// encode comes before write, the same order every request in these files uses.
		playerWallet.encode();
		obj.write(playerWallet);
		GameApp.getInstance().getConnection().send(obj);
		this.active = true;
	}

	@Override
	public final void onHide() {
		// Leaving the arena also hides a garrison panel that opcode 12580 may have opened, and
		// asks it to update its view.
		if (GarrisonPanel.instance.isShowing()) {
			GarrisonPanel.instance.hide();
			GarrisonPanel.instance.updateView();
		}
		this.active = false;
	}

	public final int getCurrentRound() {
		return this.currentRound;
	}

	@Override
	public final void onRun() {
		if (this.arenaData != null) {
			this.currentRound = this.arenaData.getPage();
			this.totalRounds = this.arenaData.getPageCount();
			// For example, page 2 of 3 shows "2/3" with both paging buttons visible, while page 1
			// of 1 shows "1/1" and hides both.
			this.roundLabel.setText(String.valueOf(this.currentRound) + "/"
					+ this.totalRounds);
			if (this.currentRound > 1) {
				this.prevButton.setVisible(true);
			} else {
				this.prevButton.setVisible(false);
			}
			if (this.currentRound < this.totalRounds) {
				this.nextButton.setVisible(true);
			} else {
				this.nextButton.setVisible(false);
			}
			// The open button is only ever made visible here, so once it has been shown for a team
			// id of 0 it stays visible even if the team id later changes.
			if (Session.instance.getPlayer().getTeamId() == 0) {
				this.openButton.setVisible(true);
			}
			final PlayerInfo[] entries = this.arenaData.getEntries();
			// The old rows are discarded before rebuilding. When entries is null the list stays
			// empty, and actionPanels is replaced only when entries exist.
			this.listPanel.removeAll();
			this.rowPanels = null;
			if (entries != null) {
				// Both arrays are sized to the entry count, so row i, its action panel and
				// entries[i] share one index.
				this.rowPanels = new Panel[entries.length];
				this.actionPanels = new Panel[entries.length];
				for (int i = 0; i < entries.length; ++i) {
					this.rowPanels[i] = new Panel();
					this.rowPanels[i].setLayout(LayoutType.HORIZONTAL);
					this.rowPanels[i].setSizePercent(100, 10);
					this.listPanel.add(this.rowPanels[i]);
					final short rank = entries[i].getRank();
					final Label label = new Label(
							new StringBuilder()
									.append(rank).toString());
					label.setTextColor(-256);
					label.setFontSize(20);
					label.setTextHAlign(HAlign.Center);
					label
							.setSizePercent(
									ArenaPanel.columnWidths[0],
									100);
					this.rowPanels[i].add(label);
					final Label label2 = new Label(
							entries[i].getName());
					label2.setTextColor(-256);
					label2.setFontSize(20);
					label2.setTextHAlign(HAlign.Center);
					label2
							.setSizePercent(
									ArenaPanel.columnWidths[1],
									100);
					this.rowPanels[i].add(label2);
					final Label label3 = new Label(
							entries[i].getGuild());
					label3.setTextColor(-256);
					label3.setFontSize(20);
					label3.setTextHAlign(HAlign.Center);
					label3
							.setSizePercent(
									ArenaPanel.columnWidths[2],
									100);
					this.rowPanels[i].add(label3);
					final Label label4 = new Label(
							new StringBuilder()
									.append(entries[i].getLevel())
									.toString());
					label4.setTextColor(-256);
					label4.setFontSize(20);
					label4.setTextHAlign(HAlign.Center);
					label4
							.setSizePercent(
									ArenaPanel.columnWidths[3],
									100);
					this.rowPanels[i].add(label4);
					// The progress column shows count/limit; for example, a count of 3 and a limit
					// of 10 gives "3/10".
					final Label label5 = new Label(
							String
									.valueOf(
											(int) entries[i]
													.getCount()) + "/"
									+ entries[i].getLimit());
					label5.setTextColor(-256);
					label5.setFontSize(20);
					label5.setTextHAlign(HAlign.Center);
					label5
							.setSizePercent(
									ArenaPanel.columnWidths[4],
									100);
					this.rowPanels[i].add(label5);
					this.actionPanels[i] = new Panel();
					this.actionPanels[i]
							.setSizePercent(
									ArenaPanel.columnWidths[5],
									100);
					this.actionPanels[i].setLayout(LayoutType.HORIZONTAL);
					this.rowPanels[i]
							.add(this.actionPanels[i]);
					// One RewardEntry, holding the entry's id and state, backs both the send or
					// resend button and the confirm button.
					final RewardEntry rewardEntry = new RewardEntry(entries[i]
							.getId(), entries[i].getState());
					// State 1 adds a send button and state 2 a resend button; other states get
					// only the confirm button. ArenaPacketHandler repeats this layout for opcode
					// 12582, so the two must be changed together.
					switch (entries[i].getState()) {
					case 1:
					{
						final Button sendButton = new Button(GameApp.getInstance()
								.getString(ResourceIds.SEND_LABEL));
						sendButton.setSize(80, 30);
						sendButton.setAction(new RewardSendListener(rewardEntry));
						this.actionPanels[i].add(sendButton);
						break;
					}
					case 2: {
						final Button elixirButton = new Button(GameApp.getInstance()
								.getString(ResourceIds.RESEND_LABEL));
						elixirButton.setSize(80, 30);
						elixirButton.setAction(new RewardSendListener(rewardEntry));
						this.actionPanels[i].add(elixirButton);
						break;
					}
					}

					// The confirm button is added to every row, whatever its state.
					final Button button = new Button(
							GameApp.getInstance().getString(
									ResourceIds.CONFIRM_LABEL));
					button.setSize(80, 30);
					button.setMargin(5, 0, 0, 0);
					button.setAction(new ClaimAllListener(rewardEntry));
					this.actionPanels[i].add(button);
				}
			}
		}
	}
}
