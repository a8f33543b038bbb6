/*
 * Shows the arena rules in a single message box.
 */
package app.ranking;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.widget.MessageBox;

/** The help icon: shows the rules of the arena challenge. */
final class HelpListener implements Action {

    final MainScreen owner;

    HelpListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void perform(ActionContext context) {
        // The title and guide strings are joined with a newline, so the title appears as the box's
        // first line above the guide text.
        MessageBox.show(GameApp.getInstance().getString(ResourceIds.HELP_TITLE) + "\n"
                + GameApp.getInstance().getString(ResourceIds.GUIDE_TEXT));
        context.consume();
    }
}
