/*
 * Handles both packets RecordPanel listens for: the full record list, which replaces the panel's
 * data and redraws it, and a single record, whose matching row is removed. rows and cells are
 * parallel lists, so one index found in cells removes the same entry from both.
 */
package app.mission;

import app.data.state.GameState;
import com.game.app.GameContext;
import com.game.app.ResourceIds;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.graphics.VAlign;
import engine.widget.Label;
import engine.widget.Panel;
import model.record.Record;
import model.record.RecordList;
import model.team.Team;

final class RecordMessageHandler implements Action {

	final app.mission.RecordPanel panel;

	RecordMessageHandler(app.mission.RecordPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void perform(ActionContext context) {
		PacketEvent event = (PacketEvent) context;
		switch (event.message.getType()) {
		case (short) 8277:
			panel.stageData = new RecordList();
			event.message.read(panel.stageData);
			panel.onRun();

			break;
		case (short) 8279: {

			// 从列表中查找该事件指定ID的数据，存在则移除
			Record cell = new Record();
			event.message.read(cell);

			// Linear search by id; which stays -1 when no row matches, and then nothing changes.
			int which = -1;
			for (int i = 0, len = panel.cells.size(); i < len; i++) {
				Record data = (Record) panel.cells
						.get(i);
				if (data.getId() == cell.getId()) {

					which = i;
					break;
				}
			}

			if (which >= 0) {

				Panel mem = (Panel) panel.rows.get(which);
				Panel container = (Panel) mem
						.getParent();
				container.remove(mem);
				// When the group's last row is removed, the empty-group label takes its place, as
				// onRun draws for an empty group.
				if (container.getChildArray().length == 0) {
					Label noMemberLabel = new Label(
							GameContext.get().getText(ResourceIds.RECORD_EMPTY), -1,
							18);
					noMemberLabel.wrapText();
					noMemberLabel.expand();
					noMemberLabel.setMargin( 50, 0, 0, 0);
					noMemberLabel.setTextVerticalAlign(VAlign.Center);
					container.add(noMemberLabel);
				}

				panel.rows.remove(which);
				panel.cells.remove(which);

				Team stageData = GameState.INSTANCE.getTeam();
				// Same capacity text as RecordPanel: member count minus one over capacity.
				panel.pageLabel.setText(GameContext.get().getText(ResourceIds.RECORD_CAPACITY)
						+ (stageData.getMembers().length - 1) + "/"
						+ (int) stageData.getCapacity());
			}
		}

			break;
		default:

			break;
		}
		context.consume();
	}
}
