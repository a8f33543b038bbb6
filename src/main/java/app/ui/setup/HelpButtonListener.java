/*
 * On the save button's click, commits the setup through the owning screen, then hides that button
 * and marks the event consumed.
 */
package app.ui.setup;

import engine.event.context.ActionContext;
import engine.event.handler.ActionListener;

/** The save button: saves the setup now (sent when it changed) and hides itself. */
final class HelpButtonListener implements ActionListener {
    final BoardSetupScreen owner;

    HelpButtonListener(BoardSetupScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        owner.commit();
        // RowSelectListener shows the button again when a chosen row differs from the stored
        // style.
        owner.helpButton.setVisible(false);
        context.consume();
    }
}
