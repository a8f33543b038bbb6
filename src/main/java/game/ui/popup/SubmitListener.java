/*
 * Click action of the slot panel's submit button, set only when every material requirement is met.
 * Without a target, it runs a RemoveListener on the panel's entry directly. With a target, it
 * shows the loading mask and sends the target, reset and with count 1, as opcode 8343.
 */
package game.ui.popup;

import com.game.app.GameApp;
import com.game.ui.LoadingMask;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.core.net.Packet;

final class SubmitListener implements Action
{
    final SlotPanel panel;

    SubmitListener(SlotPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void execute(ActionContext context)
    {
        if (null == this.panel.target)
        {
            // Unlike SelectListener, this does not search the party's items; panel.entry itself is
            // passed to RemoveListener.
            new RemoveListener(this.panel.entry).execute(null);
        }
        else
        {
            // mask main layer
            LoadingMask.show();

            // send packet
            Packet message = Packet.obtain((short) 8343);
            this.panel.target.reset();
            this.panel.target.setCount(1);
            message.write(this.panel.target);

            GameApp.getInstance().getConnection().send(message);
        }

        context.consume();
    }
}
