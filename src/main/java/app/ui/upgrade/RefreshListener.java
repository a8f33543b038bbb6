package app.ui.upgrade;

import app.data.game.GameData;

import com.game.app.GameApp;
import com.game.app.StringIds;

import engine.event.context.ActionContext;
import engine.event.listener.EventListener;
import engine.widget.base.Widget;

import java.util.List;

/**
 * Updates the title and the upgrade buttons of all rows.
 */
final class RefreshListener implements EventListener {
    final UpgradeScreen screen;

    RefreshListener(UpgradeScreen p) {
        screen = p;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        screen.setTitle(GameApp.get().getString(StringIds.upgradeTitle)
            + GameData.instance.getPlayer().getGold() + ")");

        // iterate through current item list and refresh their buttons
        for (Object row : screen.list.getChildren()) {
            ((UpgradeItemRow) row).refreshButton();
        }

        // Marks the event handled after the buttons are updated.
        ac.finish();
    }
}
