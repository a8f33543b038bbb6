/*
 * Handles four server packet types for the garrison panel. A chapter packet opens the chapter
 * panel, a full info packet replaces the panel's PlayerInfo and reloads its tabs, and an update
 * packet patches fields and members in place. A closing packet hides every arena window. Both info
 * paths end in onRun, so the labels and role buttons match the new data, and every packet, listed
 * or not, is consumed.
 */
package app.arena;

import app.inventory.ui.ChapterPanel;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import proto.garrison.GarrisonUpdate;
import proto.garrison.MemberChange;
import proto.garrison.PlayerInfo;
import proto.social.ChapterInfo;

final class PacketListener implements Action {
	final GarrisonPanel panel;

	PacketListener(GarrisonPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		// The cast holds because GarrisonPanel registers this action only through
		// addPacketListener.
		PacketEvent event = (PacketEvent) context;
		switch (event.packet.getType()) {
			case 8256:
				ChapterInfo chapter = new ChapterInfo();
				event.packet.read(chapter);
				ChapterPanel.INSTANCE.setChapter(chapter);
				ChapterPanel.INSTANCE.show();
				break;
			case 12580:
				// Reading into a fresh object keeps fields from the previous garrison from
				// carrying over.
				this.panel.playerInfo = new PlayerInfo();
				event.packet.read(this.panel.playerInfo);
				((MemberTab) this.panel.itemList.getPage(0)).setMembers(this.panel.playerInfo.getMembers());
				((DetailTab) this.panel.itemList.getPage(3)).setDetails(this.panel.playerInfo.getDetails());
				((RecordTab) this.panel.itemList.getPage(2)).refresh();
				this.panel.onRun();
				break;
			case 12581:
				GarrisonUpdate update = new GarrisonUpdate();
				event.packet.read(update);
				// Only fields flagged as present overwrite; this path needs playerInfo already set
				// by a 12580 packet.
				if (update.hasMemberLimit()) {
					this.panel.playerInfo.setMemberLimit(update.getMemberLimit());
				}

				if (update.hasNotice()) {
					this.panel.playerInfo.setNotice(update.getNotice());
				}

				if (update.hasMemberCount()) {
					this.panel.playerInfo.setMemberCount(update.getMemberCount());
				}

				if (update.hasScore()) {
					this.panel.playerInfo.setScore(update.getScore());
				}

				if (update.hasLevel()) {
					this.panel.playerInfo.setLevel(update.getLevel());
				}

				if (update.hasMemberChanges()) {
					MemberChange[] changes = update.getMemberChanges();
					MemberTab memberTab = (MemberTab) this.panel.itemList.getPage(0);

					for (int i = 0; i < changes.length; ++i) {
						// Change type: 0 replaces a member, 1 adds one, 2 removes one
						switch (changes[i].getType()) {
							// Replaces the matching entry in playerInfo's member array by id; with
							// no match the array stays as is, but the tab and any showing list
							// still update.
							case 0:
								for (int j = 0; j < this.panel.playerInfo.getMembers().length; ++j) {
									if (changes[i].getMember().getId() == this.panel.playerInfo.getMembers()[j].getId()) {
										this.panel.playerInfo.getMembers()[j] = changes[i].getMember();
										break;
									}
								}

								memberTab.updateMember(changes[i].getMember());
								if (ItemListScreen.instance.isShowing()) {
									ItemListScreen.instance.updateItem(changes[i].getMember());
								}
								break;
							// Adds and removes change only the member tab; playerInfo's member
							// array is left as it was.
							case 1:
								memberTab.addMember(changes[i].getMember());
								break;
							case 2:
								memberTab.removeMember(changes[i].getMember());
						}
					}
				}

				this.panel.onRun();
				break;
			case 12583:
				// Hides each arena window that is showing, then the garrison panel itself.
				if (ArenaPanel.instance.isShowing()) {
					ArenaPanel.instance.hide();
				}

				if (ItemListScreen.instance.isShowing()) {
					ItemListScreen.instance.hide();
				}

				if (TroopMenu.instance.isShowing()) {
					TroopMenu.instance.hide();
				}

				if (PlayerInfoScreen.instance.isShowing()) {
					PlayerInfoScreen.instance.hide();
				}

				if (GarrisonMapPanel.instance.isShowing()) {
					GarrisonMapPanel.instance.hide();
				}

				this.panel.hide();
		}

		context.consume();
	}
}
