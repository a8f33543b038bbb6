/*
 * Click action that, while its source button is enabled, sends packet 13064 carrying a
 * VipRewardRequest with the stored actionId. It then disables the button, so further clicks send
 * nothing until something enables it again.
 */
package app.ui.challenge;

import com.game.app.GameApp;

import gui.event.action.SourceAction;
import engine.event.context.ActionContext;
import engine.core.net.Packet;
import app.controls.TextButton;
import engine.widget.image.ImageView;
import model.vip.VipRewardRequest;

final class TimedClickAction extends SourceAction
{
    final ChallengeHeader header;
    short actionId;

    public TimedClickAction(ChallengeHeader header, ImageView source, short actionId)
    {
        super(source);
        this.header = header;
        this.actionId = actionId;
    }

    @Override
    public final void onAction(ActionContext ac)
    {
        TextButton btn = (TextButton) source;
        if (btn.isEnabled()) {
            Packet data = Packet.create((short) 13064);
            VipRewardRequest sign = new VipRewardRequest();
            sign.setId(actionId);
            // prepare runs after the id is set and before the request is written into the packet.
            sign.prepare();
            data.write(sign);
            GameApp.getInstance().getConnection().send(data);

            // Disabling right after sending keeps a second click from sending a duplicate request.
            btn.setEnabled(false);
        }
        // Consumed whether or not the button was enabled, so the click never goes further.
        ac.consume();
    }
}
