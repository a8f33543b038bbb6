/*
 * Handles the draw results packet: it decodes the records from the packet, makes them the screen's
 * item source, swaps the footer hint for the item list and has the screen add the records.
 */
package app.ui.panel2;

import engine.event.action.Action;
import engine.event.context.ActionContext;
import engine.event.context.net.PacketEvent;

import model.draw.DrawRecords;

/** The draw results (12294): the hint gives way to the record list, which takes the new records. */
final class ResultListener implements Action {

    final GameScreen owner;

    ResultListener(GameScreen owner) {
        this.owner = owner;
    }

    @Override
    public void perform(ActionContext context) {
        DrawRecords records = new DrawRecords();
        ((PacketEvent) context).packet.read(records);
        // Each packet replaces the whole source rather than adding to the previous records.
        owner.itemSource = records;
        owner.footer.setVisible(false);
        owner.itemList.setVisible(true);
        owner.addRecords();
        context.consume();
    }
}
