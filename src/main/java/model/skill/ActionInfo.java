/*
 * Holds one recipe action as a short code, two int ids for area and target, and a text
 * description. Both sides serialize them in that fixed order.
 */
package model.skill;

import model.io.Payload;
import model.io.Record;

/** An action of a recipe. */
public class ActionInfo implements Record {

    private short code;
    private int areaId;
    private int targetId;
    /**
     * Starts as the empty string, so getDescription is non-null until read replaces it.
     */
    private String description = "";

    public short getCode() {
        return code;
    }

    public int getAreaId() {
        return areaId;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public void write(Payload out) {
        out.put(code);
        out.put(areaId);
        out.put(targetId);
        out.put(description);
    }

    @Override
    public void read(Payload in) {
        code = in.getShort();
        areaId = in.getInt();
        targetId = in.getInt();
        description = in.getString();
    }
}
