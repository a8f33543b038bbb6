/*
 * Sends request 8278 carrying one record when a record row's button is tapped. The expected 8279
 * reply is registered first.
 */
package app.mission;

import com.game.app.GameApp;
import com.game.duel.RequestTracker;

import engine.core.net.Packet;
import engine.event.action.Action;
import engine.event.context.ActionContext;
import model.record.Record;

/** A record row's button: takes the record (8278), answered by 8279, which removes the row. */
final class RecordButtonAction implements Action {

    final Record record;

    RecordButtonAction(Record record) {
        this.record = record;
    }

    @Override
    public final void perform(ActionContext context) {
        // The request/reply pair is registered before sending so that an 8279 arriving quickly
        // still finds its expectation in place.
        RequestTracker.expect((short) 8278, (short) 8279);
        Packet packet = Packet.create((short) 8278);
        // The whole record object is serialized into the body, so the server receives every field
        // the record writes, not just an id.
        packet.write(record);
        GameApp.getInstance().getConnection().send(packet);
        context.consume();
    }
}
