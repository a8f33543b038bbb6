/*
 * Routes the four arena opcodes that ArenaPanel registers it for. Each packet body is read into a
 * protocol object, and then the arena panel is either rebuilt or patched in place, or a PlayerInfo
 * is handed to GarrisonPanel or PlayerInfoScreen and that screen is shown. Every packet is
 * consumed, even one whose opcode matches no case.
 */
package app.arena;

import com.game.app.GameApp;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.widget.Button;
import proto.arena.ArenaPage;
import proto.garrison.PlayerInfo;

final class ArenaPacketHandler implements Action {
	final ArenaPanel panel;

	ArenaPacketHandler(final ArenaPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void handle(final ActionContext ctx) {
		// The cast relies on ArenaPanel attaching this handler only to packet-opcode listeners.
		final PacketEvent packetCtx = (PacketEvent) ctx;
		switch (packetCtx.packet.getOpcode()) {
		// The whole page is replaced before onRun reads its page number, page count and entries.
		case 12546: {
			this.panel.arenaData = new ArenaPage();
			packetCtx.packet.readInto(this.panel.arenaData);
			this.panel.onRun();
			break;
		}
		case 12580: {
			final PlayerInfo obj = new PlayerInfo();
			packetCtx.packet.readInto(obj);
			GarrisonPanel.instance.setPlayerInfo(obj);
			GarrisonPanel.instance.onRun();
			this.panel.close();
			GarrisonPanel.instance.show();
			break;
		}
		case 12582: {
			// a single entry changed state: rebuild its action buttons
			PlayerInfo obj = new PlayerInfo();
			packetCtx.packet.readInto(obj);
			// Index i is shared with actionPanels because onRun built both arrays from the same
			// entries, so a page packet must have arrived before this opcode.
			final PlayerInfo[] data = this.panel.arenaData.getEntries();
			for (int i = 0; i < data.length; ++i) {
				if (data[i].getId() == obj.getId()) {
					data[i].setState(obj.getState());
					this.panel.actionPanels[i].removeAll();
					RewardEntry entry = new RewardEntry(data[i].getId(),
								data[i].getState());
					// State 1 gets a send button and state 2 a resend button; any other state gets
					// neither. The confirm button below is added in every case, matching the
					// layout onRun builds.
					switch (data[i].getState()) {
					case 1: {
						Button rewardButton = new Button(
								GameApp.getInstance().getString(
										ResourceIds.SEND_LABEL));
						rewardButton.setSize(80, 30);
						rewardButton.setAction(new RewardSendListener(entry));
						this.panel.actionPanels[i].add(rewardButton);
						break;
					}
					case 2: {
						Button elixirButton = new Button(
								GameApp.getInstance().getString(
										ResourceIds.RESEND_LABEL));
						elixirButton.setSize(80, 30);
						elixirButton.setAction(new RewardSendListener(entry));
						this.panel.actionPanels[i].add(elixirButton);
						break;
					}
					}

					Button button = new Button(
							GameApp.getInstance().getString(
									ResourceIds.CONFIRM_LABEL));
					button.setSize(80, 30);
					button.setMargin(5, 0, 0, 0);
					button.setAction(new ClaimAllListener(entry));
					this.panel.actionPanels[i].add(button);
					// Ids are treated as unique, so only the first matching row is updated.
					break;
				}
			}
			break;
		}
		case 12548: {
			final PlayerInfo obj = new PlayerInfo();
			packetCtx.packet.readInto(obj);
			PlayerInfoScreen.instance.setPlayerData(obj);
			PlayerInfoScreen.instance.refresh();
			PlayerInfoScreen.instance.show();
			break;
		}
		}
		ctx.consume();
	}
}
