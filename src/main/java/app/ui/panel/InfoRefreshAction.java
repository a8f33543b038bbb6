/*
 * Refreshes InfoBar when its registered message arrives. It calls onRun first, so the rank is
 * current and chatWindow exists. It then shows the rank in chatWindow and closes the bar with a
 * toast once the count reaches zero.
 */
package app.ui.panel;

import com.game.app.App;
import com.game.app.ResourceIds;
import engine.widget.Toast;

import engine.event.action.Action;
import engine.event.context.ActionContext;

import model.player.PlayerState;

final class InfoRefreshAction implements Action {
    final InfoBar owner;
    
    InfoRefreshAction(InfoBar owner) {
        this.owner = owner;
    }


	@Override
	public final void onClick(ActionContext context) {		
		owner.onRun();
        owner.chatWindow.setContent(App.getInstance().getString(ResourceIds.RANK_MESSAGE_PREFIX) + owner.rank + App.getInstance().getString(ResourceIds.RANK_MESSAGE_SUFFIX));
        if (PlayerState.current.progress.getCount() == 0) {
        	owner.close();
        	Toast.show(App.getInstance().getString(ResourceIds.INFO_FINISHED_NOTICE));
        }
        context.consume();
	}
	
}
