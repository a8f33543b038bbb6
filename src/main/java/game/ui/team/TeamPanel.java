/*
 * Singleton panel that lists one tab per roster entry, each holding a SlotCell of TeamSlotRow
 * rows. onRun either asks the server for slot data or, once RefreshAction has it, fills the tabs
 * and cells from that lookup. applyUpdate patches single rows from incremental changes. Events
 * 13393 and 13394 both go to one TeamEventListener.
 */
package game.ui.team;

import model.roster.Entry;
import model.team.TeamChange;
import model.team.TeamSlot;
import model.team.TeamUpdate;

import com.game.app.Game;
import com.game.app.ResourceIds;
import com.game.duel.CallbackActor;
import com.game.duel.Script;

import engine.core.action.key.EventKey;
import engine.event.action.Action;
import engine.core.net.Packet;
import engine.graphics.HAlign;
import engine.graphics.VAlign;
import engine.widget.FillColor;
import engine.widget.Label;
import engine.widget.ListBox;
import engine.widget.image.ImageView;

import app.data.game.GameData;

public final class TeamPanel extends CallbackActor
{
	private Action slotListener;
	private ListBox slotList;
	
	
	private TeamPanel() {
		this.slotListener = new TeamEventListener(this);
		this.setRelativeSize(80, 90);
		this.setAlign(HAlign.Center, VAlign.Center);
		this.setTitle(Game.get().text(ResourceIds.TEAM_TITLE));
		this.slotList = new ListBox();
		this.slotList.setRelativeSize(99, 99);
		this.slotList.setAlign(HAlign.Center, VAlign.Center);
		this.slotList.setSpacing((byte)2);
		this.slotList.setTabWidth(140);
		this.slotList.setBackground(new FillColor(-10067624));
		this.add(this.slotList);
		// Both event keys share one listener instance, created in this constructor.
		this.addListener(EventKey.of((short)13393), this.slotListener);
		this.addListener(EventKey.of((short)13394), this.slotListener);
	}
	
	
	/**
	 * Cells are indexed in roster order, so each change's slot id is matched against roster ids to
	 * find its cell. If none matches, i ends at all.length.
	 */
	public final void applyUpdate(final TeamUpdate s) {
		final Entry[] all = GameData.INSTANCE.player().roster();
		final TeamChange[] ups = s.changes();
		for (int j = 0; j < ups.length; ++j) {
			int i;
			// find the roster entry the changed slot belongs to
			for (i = 0; i < all.length && all[i].id() != ups[j].slot().id(); ++i) {}
			final SlotCell cell = (SlotCell)this.slotList.get(i);
			final TeamChange ud = ups[j];
			// Kind 0 re-renders the existing row whose slotId matches, using that row's own bound
			// slot. Kind 1 appends a new row bound to the changed slot. Other kinds are ignored.
			switch (ud.kind()) {
				case 0: {
					final ImageView[] rows = cell.panel.getChildArray();
					if (rows != null) {
						for (int k = 0; k < rows.length; ++k) {
							final TeamSlotRow row = (TeamSlotRow)rows[k];
							if (row.unit.slotId() == ud.slot().slotId()) {
								row.refresh();
								break;
							}
						}
					}
					break;
				}
				case 1: {
					final TeamSlotRow row2 = new TeamSlotRow(cell.owner);
					row2.bind(ud.slot());
					cell.panel.add(row2);
					break;
				}
				default:
					break;
			}
		}
	}
	
	
	@Override
	public final void onRun() {
		final Entry[] arr = GameData.INSTANCE.player().roster();
		// The list only grows. If the roster is later shorter, the surplus tabs are hidden further
		// down rather than removed.
		while (this.slotList.size() < arr.length) {
			final Label label = new Label("", -1, 20);
			label.fitContent();
			label.setHeight(36);
			label.setMargin(10, 0, 0, 0);
			this.slotList.add(label, new SlotCell(this));
		}
		// Without refreshed data, script 13392/13393 is started, request 13392 is sent and the
		// cells are emptied until the data arrives.
		if (!RefreshAction.INSTANCE.refreshing) {
			Script.run((short)13392, (short)13393);
			final Packet req = Packet.create((short)13392);
			Game.get().network().send(req);
			for (int j = 0; j < this.slotList.size(); ++j) {
				final ImageView cell = this.slotList.get(j);
				if (j < arr.length) {
					((SlotCell)cell).setSlots((TeamSlot[])null);
				}
			}
		}
		else {
			// Tabs past the roster length are hidden; the rest take the entry's name and its slots
			// from the refresh lookup.
			for (int j = 0; j < this.slotList.size(); ++j) {
				final ImageView label2 = this.slotList.getTab(j);
				final ImageView cell = this.slotList.get(j);
				if (j < arr.length) {
					((Label)label2).setText(arr[j].name());
					label2.setVisible(true);
					((SlotCell)cell).setSlots(RefreshAction.INSTANCE.lookup(arr[j].id()));
				}
				else {
					label2.setVisible(false);
				}
			}
			// Keeps the selection within the roster after it shrinks; for example, index 5 with 4
			// entries moves to 3.
			if (this.slotList.selectedIndex() >= arr.length) {
				this.slotList.select(arr.length - 1);
			}
		}
	}
	
	
	public static TeamPanel instance = new TeamPanel();
}
