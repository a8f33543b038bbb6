package app.ui.upgrade;

import com.game.app.GameApp;

import engine.event.context.ActionContext;
import engine.event.listener.EventListener;
import engine.core.net.Packet;
import engine.widget.base.Widget;

import java.util.List;

/**
 * Listener for upgrade button clicks; sends the upgrade request.
 */
final class UpgradeConfirmListener implements EventListener {
    final UpgradeItemRow row;

    UpgradeConfirmListener(UpgradeItemRow p) {
        row = p;
    }

    @Override
    public final void onEvent(ActionContext ac) {
        // A disabled button still delivers clicks here, so this check is what stops ineligible
        // requests.
        if (row.upgradeButton.isEnabled()) {  // test upgrade eligibility
            final Packet message = Packet.create((short) 8227);
            // The row's live Upgrade is cleared before being written as the request payload.
            row.data.clearCache();
            row.data.clearState();
            message.write(row.data);  // pack message data
            GameApp.get().getConnection().send(message);

            // after sending the request, all upgrade buttons are disabled
            for (final Object view : UpgradeScreen.INSTANCE.list.getChildren())
                ((UpgradeItemRow) view).upgradeButton.setEnabled(false);
        }
        // The event is finished even when nothing was sent.
        ac.finish();
    }
}
