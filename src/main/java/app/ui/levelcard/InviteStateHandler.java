/*
 * Decodes 0x4413 and 0x4415 replies alike into the screen's RecordData and rebuilds the view. The
 * first line goes to headerText, every later line becomes an InviteRow, and a status, when
 * present, enables or disables the accept button. Other packet types are ignored.
 */
package app.ui.levelcard;

import data.proto.RecordData;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;
import engine.core.net.Packet;

/** invitee state handler */
final class InviteStateHandler implements Action {

    final InviteScreen owner;

    InviteStateHandler(InviteScreen scene) {
        this.owner = scene;
    }

    @Override
    public final void perform(ActionContext cx) {
        // parse code
        Packet reply = ((PacketEvent) cx).message;

        switch (reply.getType()) {
            case 0x4413:
            case 0x4415:
                owner.response = new RecordData();
                reply.read(owner.response);

                // clear list
                owner.list.removeAll();

                // decode list
                if (owner.response != null) {
                    // The rows are cleared even when the reply has no lines, so such a reply
                    // leaves the list empty and headerText unchanged.
                    if (owner.response.hasLines()) {
                        owner.names = owner.response.getLines();
                        if (owner.names != null) {
                            owner.headerText.setText(owner.names[0]);
                            // The loop starts at 1 because index 0 is the header: lines "A", "B",
                            // "C" give header A and two rows, B then C.
                            for (int i = 1; i < owner.names.length; i++) {
                                String name = owner.names[i];
                                InviteRow item = new InviteRow(owner);
                                owner.list.append(item);
                                // apply name
                                item.text.setText(name);
                            }
                        }
                    }

                    if (owner.response.hasStatus()) {
                        // Status 1 enables accept and any other value disables it. Without a
                        // status, the button keeps its previous state.
                        if (owner.response.getStatus() == 0x1) {
                            owner.acceptButton.setEnabled(true);
                        } else {
                            owner.acceptButton.setEnabled(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
