/*
 * Moves the OptionPager one option forward when not already on the last option. It updates the
 * "(n/total)" title, selects the option with no parent screen and redraws it.
 */
package app.ui.panel;

import com.game.app.App;
import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.player.Option;

final class NextPageAction implements Action {
    final OptionPager owner;
    
    NextPageAction(OptionPager owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext cons) {
		// Example: with 3 options at index 1, index becomes 2 and the title shows (3/3). At index
		// 2 nothing changes.
		if (owner.index < owner.options.size() - 1) {
			owner.index++;
			owner.titleText.setText(App.getInstance().getString(ResourceIds.OPTION_PAGER_TITLE) + " ("
					+ (owner.index + 1) + "/"
					+ owner.options.size() + ")");
			owner.select((Option) (owner.options.get(owner.index)), null);
			owner.showSelected();
		}
		cons.consume();
	}
}
