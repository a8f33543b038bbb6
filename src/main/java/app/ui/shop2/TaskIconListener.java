/*
 * Claim button handler for a TaskRow. It records the row as the screen's selectedTask and sends
 * its task id in message 16906, so the 16907 reply in MessageDispatcher updates that same row.
 */
package app.ui.shop2;

import engine.event.context.ActionContext;

final class TaskIconListener extends engine.event.action.TargetAction {
    engine.widget.image.ImageView target;
    final TaskRow owner;
    public TaskIconListener(TaskRow estate,engine.widget.image.ImageView ename) {
        super(ename);
        this.target = ename;
        this.owner = estate;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        TaskRow row = (TaskRow) target;
        owner.owner.selectedTask = row;
        
        model.mission.Task pMsg = new model.mission.Task();
        // The id is narrowed to a byte before sending.
        pMsg.setId((byte) row.task.getId());
        pMsg.build();
        engine.core.net.Packet msg = engine.core.net.Packet.create((short) 16906);
        msg.write(pMsg);
        com.game.app.GameApp.getInstance().getConnection().send(msg);
        aEvt.consume();
    }
}
