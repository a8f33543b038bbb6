/*
 * Action-button handler of StageRewardDialog: it moves to the next step and refreshes, or on the
 * last step clears active and closes the dialog.
 */
package app.rewards;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class NextStepAction implements Action {
	final StageRewardDialog owner;

	NextStepAction(StageRewardDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void execute(ActionContext context) {
		if(this.owner.index < this.owner.data.getSteps().length - 1) {
			++owner.index;
			owner.refresh();
		} else {
			StageRewardDialog.active = false;
			this.owner.close();
		}

		context.consume();
	}
}
