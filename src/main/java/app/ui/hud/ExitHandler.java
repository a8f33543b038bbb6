/*
 * Runs PlayerActions.handle for the stored player when a panel is present and, if needInBattle is
 * set, that panel is active; with needNotify set it then closes the list screen.
 */
package app.ui.hud;

import app.data.actions.PlayerActions;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import gui.widget.base.View;
import model.item.ItemData;

public final class ExitHandler implements Action {
	public static short lastCode= 0;
	public static boolean armed= false;
	
	private engine.widget.image.ImageView panel;
	private ItemData player;
	private boolean needInBattle,needNotify;
	
	public ExitHandler(engine.widget.image.ImageView panel, ItemData player, boolean needInBattle, boolean needNotify) {
		this.panel = panel;
		this.player= player;
		this.needInBattle= needInBattle;
		this.needNotify= needNotify;
	}

	@Override
	public void perform(ActionContext actionContext) {
		// needInBattle 时只在视图处于活动状态下处理
		if (panel != null && (!needInBattle || panel.isActive())) {
			PlayerActions.handle(player);
			if (needNotify) {
				ListScreen.getInstance().close();
			}
		}
		// Reached on every path, including a null or inactive panel, so finish is always called on
		// the context.
		actionContext.finish();
	}

}
