/*
 * Reads a task from the packet, hands it to the progress overlay, redraws the overlay and shows it
 * only while the task is active.
 */
package game.ui.vip;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import model.city.Task;

/** Message 8301: a task started; the overlay follows it (8302 updates it) and shows. */
final class TaskStartHandler implements Action {

    final ProgressPanel progressPanel;

    TaskStartHandler(ProgressPanel owner) {
        progressPanel = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        Task task = new Task();
        ((PacketEvent) context).packet.read(task);
        // The task is set before refresh so the redraw uses it, and an inactive task hides the
        // overlay.
        progressPanel.setTask(task);
        progressPanel.refresh();
        progressPanel.setVisible(task.isActive());
        context.consume();
    }
}
