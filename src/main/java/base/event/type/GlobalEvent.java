/*
 * Each factory builds a new object, so registries must compare keys with equals and hashCode,
 * never by identity.
 */
package base.event.type;

/**
 * The key a listener is registered under: a packet opcode or a local signal code, which share one
 * code space. Keys are equal when their codes are.
 */
public class GlobalEvent {

    /** The fixed code of the item-list-changed signal. */
    static final short LIST_CHANGED = 0x7f01;

    private final short code;

    protected GlobalEvent(short code) {
        this.code = code;
    }

    /**
     * All the other factories, listChanged included, route here, so each call returns a fresh
     * instance even for the same code.
     */
    public static GlobalEvent of(short code) {
        return new GlobalEvent(code);
    }

    public static GlobalEvent key(short code) {
        return of(code);
    }

    public static GlobalEvent get(short code) {
        return of(code);
    }

    public static GlobalEvent forMessage(short code) {
        return of(code);
    }

    public static GlobalEvent forCode(short code) {
        return of(code);
    }

    public static GlobalEvent forRequest(short code) {
        return of(code);
    }

    public static GlobalEvent listChanged() {
        return of(LIST_CHANGED);
    }

    public short getCode() {
        return code;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test lets a subclass key match a plain key with the same code; a null
        // argument gives false.
        return other instanceof GlobalEvent && ((GlobalEvent) other).code == code;
    }

    @Override
    public int hashCode() {
        // Widening the short keeps equal keys on equal hashes; negative codes simply give negative
        // hashes.
        return code;
    }
}
