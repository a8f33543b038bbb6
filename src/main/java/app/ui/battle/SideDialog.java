/*
 * A single dialog that sets the escort tier and asks for the roster. The constructor attaches the
 * 13325 listener once, so the listener survives the rebuilds done by onInit. onInit builds a row
 * of tier labels and a roster button, and then selects tier 0. select replaces Tier.current and
 * highlights only the chosen label. The roster button sends 13324 with no body and no
 * RequestTracker entry. The reply is read into a MemberList, loaded into RosterPanel's shared
 * instance and shown.
 */
package app.ui.battle;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import app.dialog.BaseDialog;
import app.ui.style.GradientBackground;
import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.Button;
import engine.widget.Label;
import engine.widget.Panel;
import engine.widget.layout.Layout;
import proto.team.MemberList;

/**
 * The left button's dialog: picks the tier the player escorts (Tier.current) and asks for the
 * roster (13324) to invite a guard; the roster reply (13325) opens RosterPanel. Not modal: the
 * scene swallows its taps while it is open.
 */
public final class SideDialog extends BaseDialog {
	public static final SideDialog instance = new SideDialog();

	/**
	 * Sized from Tier.names, so TeamPanel.colors needs at least as many entries for onInit's
	 * colour lookup.
	 */
	private final Label[] tiers = new Label[Tier.names.length];

	private SideDialog() {
		setModal(false);
		setAlign(HAlign.Center, VAlign.Center);
		setSize(480, 190);
		setLayout(Layout.VERTICAL);
		setSpacing(16);
		setTitle(GameApp.getInstance().getString(ResourceIds.LEFT_BUTTON));
		showCloseButton();
		addPacketListener((short) 13325, new Action() {
			@Override
			public void perform(ActionContext context) {
				MemberList list = new MemberList();
				((PacketEvent) context).packet.read(list);
				// The roster is loaded before show, so the panel opens with the list already in
				// place.
				RosterPanel.instance.loadRoster(list);
				RosterPanel.instance.show();
				context.consume();
			}
		});
	}

	/** Built on opening after a reset (LayeredWindow.reset), so each opening starts at the first tier. */
	@Override
	protected void onInit() {
		Panel row = new Panel(Layout.HORIZONTAL);
		row.setSpacing(8);
		row.setHorizontalAlign(HAlign.Center);
		add(row);
		for (int i = 0; i < tiers.length; i++) {
			// Copied into a final local so each click action keeps its own tier index.
			final int index = i;
			tiers[i] = new Label(Tier.names[i], TeamPanel.colors[i], 18);
			tiers[i].setSize(80, 36);
			tiers[i].centerText();
			tiers[i].setOnClick(new Action() {
				@Override
				public void perform(ActionContext context) {
					select(index);
					context.consume();
				}
			});
			row.add(tiers[i]);
		}
		Button roster = new Button(GameApp.getInstance().getString(ResourceIds.ROSTER_TITLE));
		roster.setSize(100, 36);
		roster.setHorizontalAlign(HAlign.Center);
		roster.setOnClick(new Action() {
			@Override
			public void perform(ActionContext context) {
				GameApp.getInstance().getConnection().send(Packet.create((short) 13324));
				context.consume();
			}
		});
		add(roster);
		// Runs after every label exists, because select touches every label's background.
		select(0);
	}

	private void select(int index) {
		// A new Tier object each time; code holding the old Tier.current does not see the change.
		Tier.current = new Tier(index);
		for (int i = 0; i < tiers.length; i++) {
			// The chosen label gets the gradient, and every other label's background is cleared to
			// null. With index 1 of three tiers, only tiers[1] is highlighted.
			tiers[i].setBackground(i == index ? new GradientBackground(0xFF333333, 0xFFFFCC00) : null);
		}
	}
}
