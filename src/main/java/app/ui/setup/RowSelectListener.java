/*
 * On a row choice, stores the row index as the style to save and shows the save button only while
 * it differs from the style in the stored settings.
 */
package app.ui.setup;

import app.data.store.DataStore;

import engine.event.context.ActionContext;
import engine.event.handler.ActionListener;

/** A row of the list was chosen: it is the style to save, and the save button shows while it differs from the stored one. */
final class RowSelectListener implements ActionListener {
    final BoardSetupScreen owner;

    RowSelectListener(BoardSetupScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // Example: with stored style 1, choosing row 1 hides the button and row 2 shows it.
        owner.savedStyle = (byte) owner.rowList.getSelection();
        owner.helpButton.setVisible(owner.savedStyle != DataStore.instance.getSettings().getStyle());
        context.consume();
    }
}
