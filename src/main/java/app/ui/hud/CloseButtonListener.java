/*
 * Folds the shared TabPanel: sets tab state 1, hides the list, puts tabLabels[1] in the header,
 * and consumes the event.
 */
package app.ui.hud;

import engine.event.action.Action;
import engine.event.context.ActionContext;

/** The close icon of the quest tracker: folds the lists away, as the header does. */
final class CloseButtonListener implements Action {

    final TabPanel owner;

    CloseButtonListener(TabPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.tabState = 1;
        owner.listPanel.setVisible(false);
        owner.headerLabel.setText(TabPanel.tabLabels[1]);
        context.consume();
    }
}
