/*
 * Holds one score log line: two int ids and its text, serialized in that order. toString returns
 * the raw text, so converting the item to a string yields the line itself.
 */
package model.score;

import model.io.Payload;
import model.io.Record;

/** A score log line. */
public class ScoreItem implements Record {

    private int targetId;
    private int sourceId;
    private String text = "";

    public int getTargetId() {
        return targetId;
    }

    public int getSourceId() {
        return sourceId;
    }

    @Override
    public String toString() {
        return text;
    }

    @Override
    public void write(Payload out) {
        out.put(targetId);
        out.put(sourceId);
        out.put(text);
    }

    @Override
    public void read(Payload in) {
        targetId = in.getInt();
        sourceId = in.getInt();
        text = in.getString();
    }
}
