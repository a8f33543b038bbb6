/*
 * Builds a toast from a resource string: kind 1 picks ACTION_UNAVAILABLE and any other kind picks
 * NOT_READY. The item name of the team card whose id matches is prefixed to it. With no match, or
 * a match that holds no item, the plain string is shown.
 */
package game.ui.popup;

import app.data.game.GameData;

import com.game.app.GameApp;
import com.game.app.ResourceIds;

import model.unit.Unit;

/**
 * The notice that a unit is busy (its state is not 0), so its item cannot be acted on: kind 1 from
 * the item cells, kind 2 from the team cards. It names the unit's item when the unit is known.
 */
final class UnitWarning {

    private UnitWarning() {
    }

    static void show(byte kind, int unitId) {
        String text = GameApp.getInstance().getString(kind == 1 ? ResourceIds.ACTION_UNAVAILABLE : ResourceIds.NOT_READY);
        for (Unit unit : GameData.INSTANCE.player().teamCards()) {
            if (unit.id() == unitId && unit.item() != null) {
                text = unit.item().getName() + ": " + text;
            }
        }
        GameApp.showToast(text);
    }
}
