/*
 * Applies a status packet to the game screen. It decodes the packet into a StatusUpdate and
 * handles each optional field only when it is present, writing the value both to the screen's
 * widgets and, for most fields, to the cached GameInfo so a later refreshView stays consistent.
 * Floating values become FloatingText effects that drawEffects later draws and removes.
 */
package app.ui.game;

import android.graphics.Rect;

import app.effects.FloatingText;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.event.action.Action;
import engine.core.net.Packet;

import model.bridge.StatusUpdate;

final class StatusUpdateListener implements Action {
    final GameScreen screen;

    StatusUpdateListener(GameScreen gameScreen) {
	screen = gameScreen;
    }

    @Override
    public final void onEvent(ActionContext context) {
	Packet message = ((PacketEvent) context).message;
	StatusUpdate update = new StatusUpdate();
	// Decoding fills the update, and its has... checks report which fields this packet carried.
	message.readInto(update);
	if (update.hasButtonState()) {
	    screen.playerData.setButtonState(update.getButtonState());
	    screen.exitButton.setState(update.getButtonState());
	}
	if (update.hasProgress()) {
	    screen.progressBar.setValue(update.getProgress());
	    // Keeps the upgrade button's depleted check in step with the bar.
	    screen.depleted = update.getProgress() == 0;
	}
	if (update.hasFloatingValues() && screen.progressBar != null) {
	    int values[] = update.getFloatingValues();
	    if (screen.progressBar.isVisible() && values != null) {
		Rect rect = screen.progressBar.getBounds();
		// Same lock as drawEffects, so adding a text never overlaps iteration of the list.
		synchronized (screen.effects) {
		    for (int i = 0; i < values.length; i++)
			screen.effects.add(new FloatingText("" + values[i],
				rect.right, rect.bottom));

			}
		}
	} 
	if (update.hasCount()) {
	    screen.playerData.setCount(update.getCount());
	    screen.countValue.setValue((long) update.getCount());
	    boolean visible = false;
	    if (update.getCount() > 0)
		visible = true;
	    // The toggle button is shown only when the count is positive, the same rule refreshView
	    // uses.
	    screen.toggleButton.setVisible(visible);
	}
	if (update.hasScore()) {
	    screen.playerData.setScore(update.getScore());
	    screen.scoreValue.setValue((long) update.getScore());
	}
	if (update.hasRate()) {
	    // The rate is shown divided by 100, so 250 prints as 2.5, matching refreshView.
	    float f = (float) update.getRate() / 100F;
	    screen.rankPanel.headerLabel.setText(""
		    + GameApp.getInstance().getString(com.game.app.ResourceIds.RATE_PREFIX) + f
		    + GameApp.getInstance().getString(com.game.app.ResourceIds.RATE_SUFFIX));
	    screen.playerData.setRate(update.getRate());
	}
	if (update.hasPercent()) {
	    screen.topRightLabel.setText(""
		    + GameApp.getInstance().getString(com.game.app.ResourceIds.PERCENT_PREFIX)
		    + (int) update.getPercent() + "%");
	    screen.playerData.setPercent(update.getPercent());
	}
	if (update.hasBonus()) {
	    screen.playerData.setBonus(update.getBonus());
	    screen.bottomRightLabel
		    .setText((new StringBuilder(String.valueOf(GameApp.getInstance()
			    .getString(com.game.app.ResourceIds.BONUS_PREFIX))))
			    .append((int) screen.playerData.getBonus())
			    .append(GameApp.getInstance().getString(com.game.app.ResourceIds.BONUS_SUFFIX))
			    .toString());
	}
	if (update.hasRanking()) {
	    // refreshView hides the panel, so the first ranking update makes it visible again.
	    if (!screen.rankPanel.isDisplayed())
		screen.rankPanel.setVisible(true);
	    screen.rankPanel.setRows(update.getRanking());
	}
	if (update.hasMoney()) {
	    screen.moneyValue.setValue((long) update.getMoney());
	    screen.playerData.setMoney(update.getMoney());
	}
	// Marks the event handled once every present field has been applied.
	context.consume();
    }
}
