/*
 * Requests a card play: after the int of marks, the card id follows only when bit 1 is set. Both
 * setCardId and pack set that bit.
 */
package model.card;

import model.io.Payload;
import model.io.Record;

/** Plays a card in battle. */
public class BattleAction implements Record {

    private int marks;
    private short cardId;

    public void setCardId(short cardId) {
        this.cardId = cardId;
        marks |= 1;
    }

    /**
     * Sets the card-id bit without giving a value, so write sends the id as it stands, which is
     * zero if setCardId was never called.
     */
    public void pack() {
        marks |= 1;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(cardId);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            cardId = in.getShort();
        }
    }
}
