/*
 * Five-tab betting screen held as an eager singleton: four tabs each hold a BetRoundPanel, and the
 * fifth holds a StatusRow. The constructor sets only the size, the title and the packet handler.
 * onInit builds the tabs and registers that handler for opcode 14337. onRun sends opcode 14336 and
 * registers the expected 14337 reply, whose handler fills the rounds, shows their tabs and writes
 * the status text. onHide clears every round panel and the overview, so the next showing starts
 * empty.
 */
package app.arena.match;

import app.res.ResourceLookup;
import com.game.app.GameApp;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.DuelPanel;
import com.game.duel.RequestTracker;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.style.drawable.TwoStateBackground;
import engine.widget.RichLabel;
import gui.widget.TabView;
import proto.bet.BetOverview;
import proto.bet.BetRound;
import model.item.Item;

public final class BetScreen extends CallbackActor {
	public static BetScreen instance;
	BetOverview battleList;
	TabView listView;
	StatusRow footerRow;
	/**
	 * There are five tab captions, but rowHandlers has only four slots because the last tab uses
	 * footerRow.
	 */
	RichLabel[] rowLabels;
	BetRoundPanel[] rowHandlers;
	private Action battleListener;

	static {
		instance = new BetScreen();
	}

	private BetScreen() {
		this.rowLabels = new RichLabel[5];
		this.rowHandlers = new BetRoundPanel[4];
		this.battleListener = (Action) new BetScreenPacketHandler(this);
		this.setSizePercent(90, 90);
		this.setAlign(HAlign.Center, VAlign.Center);
		this.setTitle(GameApp.getInstance().getString(
				ResourceIds.BET_TITLE));
	}

	@Override
	protected final void onInit() {
		super.onInit();
		(this.listView = new TabView((byte) 0)).fillParent();
		this.listView.setTabHeight(40);
		this.add(this.listView);
		this.rowLabels[0] = new RichLabel(GameApp
				.getInstance().getString(
						ResourceIds.BET_FIRST_TAB),
				Item.colors[4], 20);
		// The three middle captions use the @{#color|text} markup, showing 4, 8 and 16 before the
		// advance text and 2, 4 and 8 after it.
		this.rowLabels[1] = new RichLabel("   @{#"
				+ Item.colorCodes[4] + "|4 }@{#" + Item.colorCodes[0] + "|" + GameApp.getInstance().getString(ResourceIds.BET_ADVANCE_TEXT) + " }@{#"
				+ Item.colorCodes[4] + "|2 }",
				Item.colors[0], 20);
		this.rowLabels[2] = new RichLabel("   @{#"
				+ Item.colorCodes[4] + "|8 }@{#" + Item.colorCodes[0] + "|" + GameApp.getInstance().getString(ResourceIds.BET_ADVANCE_TEXT) + " }@{#"
				+ Item.colorCodes[4] + "|4 }",
				Item.colors[0], 20);
		this.rowLabels[3] = new RichLabel("   @{#"
				+ Item.colorCodes[4] + "|16 }@{#" + Item.colorCodes[0] + "|" + GameApp.getInstance().getString(ResourceIds.BET_ADVANCE_TEXT) + " }@{#"
				+ Item.colorCodes[4] + "|8 }",
				Item.colors[0], 20);
		this.rowLabels[4] = new RichLabel(GameApp
				.getInstance().getString(
						ResourceIds.BET_STATUS_TAB),
				-1, 20);
		// Each caption gets its own two-state background built from images 172 and 169, and 18
		// percent of the width, so the five tabs together take 90 percent.
		for (byte b = 0; b < this.rowLabels.length; b = (byte) (b + 1)) {
			final TwoStateBackground up = new TwoStateBackground(
					ResourceLookup.getImage(172),
					ResourceLookup.getImage(169));
			up.setMode((byte) 0);
			this.rowLabels[b].setBackground(up);
			this.rowLabels[b].setWidthPercent(18);
			this.rowLabels[b].fillHeight();
			this.rowLabels[b].setHAlign(HAlign.Center);
			// the first four tabs hold the rounds, the last one the status row
			if (b < 4) {
				this.rowHandlers[b] = new BetRoundPanel(this, b);
				this.listView.addTab(this.rowLabels[b],
						this.rowHandlers[b]);
			} else {
				this.footerRow = new StatusRow(this);
				this.listView.addTab(this.rowLabels[b],
						this.footerRow);
			}
		}
		this.addPacketListener((short) 14337, this.battleListener);
	}

	@Override
	protected final void onShow() {
		DuelPanel.phase = 1;
		DuelPanel.activeScene = this;
	}

	@Override
	protected final void onHide() {
		// All four round panels are cleared and battleList is dropped, so stale rounds are not
		// shown when the screen reopens.
		for (int i = 0; i < 4; ++i) {
			this.rowHandlers[i].setRound((BetRound) null);
		}
		this.battleList = null;
		super.onHide();
	}

	@Override
	protected final void onRun() {
		super.onRun();
		// The expected reply is registered before the request is sent, the same order the other
		// requests in these files use.
		RequestTracker.track((short) 14336, (short)
				14337);
		final Packet obj = Packet.create((short) 14336);
		GameApp.getInstance().getConnection().send(obj);
	}
}
