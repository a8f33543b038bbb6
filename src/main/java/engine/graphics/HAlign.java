/*
 * Gives the start of a span in a box. With room 0 it turns a point into the start of a span
 * left-aligned, centred or right-aligned on that point.
 */
package engine.graphics;

/** Horizontal placement inside a box. */
public enum HAlign {
    Left, Center, Right;

    /** Where a span of the given size starts inside [start, start + room). */
    public int place(int start, int room, int size) {
        return this == Left ? start : this == Center ? start + (room - size) / 2 : start + room - size;
    }
}
