/*
 * Click handler for the gift code tab. It sends the typed text as a GiftCode in message 16413 once
 * the text passes a format check.
 */
package app.ui.shop2;

import com.game.app.ResourceIds;

import engine.event.action.Action;
import engine.event.context.ActionContext;

final class SubmitListener implements Action {
    final MissionScreen screen;

    SubmitListener(MissionScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void perform(ActionContext aEvt) {
        String cd = screen.inputField.getText();
        // Only exactly 17 digits pass, so "12345" or a code with spaces shows the invalid-code
        // notice and nothing is sent.
        if (!cd.matches("^[0-9]{17}$")) {
            String st = com.game.app.GameApp.getInstance().getString(ResourceIds.INVALID_CODE);
            com.game.app.GameApp.showNotice(st);
        } else {
            model.code.GiftCode gcCode = new model.code.GiftCode();
            gcCode.setCode(cd);
            gcCode.build();
            engine.core.net.Packet msgCode = engine.core.net.Packet.create((short) 16413);
            msgCode.write(gcCode);
            com.game.app.GameApp.getInstance().getConnection().send(msgCode);
        }
    }
}
