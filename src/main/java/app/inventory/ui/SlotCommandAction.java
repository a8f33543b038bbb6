/*
 * Sends command 8265 with the index, rarity and level given to configure, from a button view, then
 * disables that button so repeated clicks send nothing until it is re-enabled elsewhere. configure
 * must be called before perform, since the fields start at zero and the assertion rejects slot
 * index 0.
 */
package app.inventory.ui;

import com.game.app.GameApp;
import gui.event.action.ViewAction;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import engine.widget.Button;
import engine.widget.image.ImageView;
import model.entity.SlotMessage;

public final class SlotCommandAction extends ViewAction {
    private int slotIndex;
    private byte rarity;
    private byte level;
    final FormationPanel parent;

    public SlotCommandAction(FormationPanel formationPanel, ImageView imageView) {
        super(imageView);
        this.parent = formationPanel;
    }

    public final void configure(int i, byte b, byte b2) {
        this.slotIndex = i;
        this.rarity = b;
        this.level = b2;
    }

    @Override
    public final void perform(ActionContext actionContext) {
        // Checked only when assertions are enabled; the view must be a Button for the cast below.
        assert this.slotIndex != 0 && this.view instanceof Button;
        // Hidden or disabled buttons send nothing.
        if (this.view.isShown()) {
            Button button = (Button) this.view;
            if (button.isEnabled()) {
                Packet packet = Packet.create((short) 8265);
                SlotMessage message = new SlotMessage();
                message.setSlotIndex(this.slotIndex);
                message.setRarity(this.rarity);
                message.setLevel(this.level);
                message.pack();
                packet.write(message);
                GameApp.getInstance().getConnection().send(packet);
                button.setEnabled(false);
            }
        }
    }
}
