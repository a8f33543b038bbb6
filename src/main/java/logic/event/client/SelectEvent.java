/*
 * An action context that carries one short code, copied into all four fields, plus three static
 * factories that each yield GlobalEvent.of for the code.
 */
package logic.event.client;

import base.event.type.GlobalEvent;
import engine.event.context.ActionContext;

/** A local signal with one code, posted through the same dispatch as packets. */
public class SelectEvent extends ActionContext {

    public final short code, id, type, index;

    public SelectEvent(short code) {
        // The id, type and index fields always equal code here.
        this.code = code;
        this.id = code;
        this.type = code;
        this.index = code;
    }

    public static GlobalEvent key(short code) {
        return GlobalEvent.of(code);
    }

    /**
     * Both of and create delegate to key, so all three factories give the same result for the same
     * code.
     */
    public static GlobalEvent of(short code) {
        return key(code);
    }

    public static GlobalEvent create(short code) {
        return key(code);
    }
}
