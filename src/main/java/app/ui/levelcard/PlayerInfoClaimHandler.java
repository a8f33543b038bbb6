/*
 * Click action for the claim button, which refresh attaches only while the reply marks the data
 * claimable. It sets DuelPanel's title to the current player name, then sends a 0x440F request
 * carrying the screen's mode and one value, 1.
 */
package app.ui.levelcard;

import com.game.app.App;
import com.game.duel.DuelPanel;
import data.proto.ItemData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class PlayerInfoClaimHandler implements Action {
    final PlayerInfoScreen owner;

    PlayerInfoClaimHandler(PlayerInfoScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        // record player name
        DuelPanel.instance.setTitle(owner.playerName);
        // send claim request
        Packet req = Packet.create((short) 0x440F);

        ItemData data = new ItemData();
        data.setMode(owner.mode);
        data.addValue(1);
        req.write(data);
        App.getInstance().getNetwork().send(req);
    }
}
