/*
 * Handles a tap on a treasure claim button: while the button is enabled, it disables the button
 * and sends packet type 8230 with a ClaimRequest whose id is the tier id given at construction; in
 * every case it consumes the event.
 */
package app.arena;

import com.game.app.GameApp;
import data.item.ClaimRequest;
import engine.event.context.ActionContext;
import ui.event.listener.WidgetListener;
import engine.core.net.Packet;
import engine.widget.Button;
import engine.widget.base.Widget;

final class ClaimClickHandler extends WidgetListener {

    final RewardPanel panel;
    short itemId;

    public ClaimClickHandler(RewardPanel panel, engine.widget.image.ImageView button, short itemId) {
        super(button);
        this.panel = panel;
        this.itemId = itemId;
    }

    @Override
    public final void handle(ActionContext paramActionContext) {
        Button localButton = (Button) this.target;
        // Disabling before sending means repeated taps send only one request, and the button stays
        // disabled until RewardPanel.onRun sets it again.
        if (localButton.isEnabled()) {
            localButton.setEnabled(false);
            Packet localMessage = Packet.create((short) 8230);
            ClaimRequest localPacket = new ClaimRequest();
            localPacket.setId(itemId);
            localPacket.complete();
            localMessage.write(localPacket);
            GameApp.getInstance().getConnection().send(localMessage);
        }
        paramActionContext.consume();
    }
}
