package engine.graphics;

/** Vertical placement inside a box. */
public enum VAlign {
    Top, Center, Bottom;

    /** Where a span of the given size starts inside [start, start + room). */
    public int place(int start, int room, int size) {
        // Example: room 0, size 20 and Bottom put the start at y - 20, so the span ends at y.
        return this == Top ? start : this == Center ? start + (room - size) / 2 : start + room - size;
    }
}
