/*
 * Wraps the card grid's list. The cards go as a short count, then each card's fields in turn, and
 * read replaces the whole array.
 */
package model.card;

import model.io.Payload;
import model.io.Record;

/** The cards of the card grid. */
public class CardSetData implements Record {

    private CardData[] cards = new CardData[0];

    public CardData[] getCards() {
        return cards;
    }

    @Override
    public void write(Payload out) {
        out.put(cards);
    }

    @Override
    public void read(Payload in) {
        cards = in.getArray(CardData[]::new, CardData::new);
    }
}
