/*
 * Wraps the score log as one Payload array of ScoreItem records. Each read replaces the whole
 * array rather than appending to it.
 */
package model.score;

import model.io.Payload;
import model.io.Record;

/** The score log. */
public class ScoreList implements Record {

    private ScoreItem[] items = new ScoreItem[0];

    public ScoreItem[] getItems() {
        return items;
    }

    @Override
    public void write(Payload out) {
        out.put(items);
    }

    @Override
    public void read(Payload in) {
        items = in.getArray(ScoreItem[]::new, ScoreItem::new);
    }
}
