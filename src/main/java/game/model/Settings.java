/*
 * Holds the board settings and writes them after a mark word. style and pieceChoice go out only
 * when their bit is set, while ranges and entries always go out. setStyle and setPieceChoice set
 * their bits, and only read clears any, since it takes the whole word from the input. Once a bit
 * is set, every later write sends that field.
 */
package game.model;

import model.io.Payload;
import model.io.Record;

/** The board settings: style (mark 65536), the piece choice (mark 2048), ranges and the pieces. */
public class Settings implements Record {

    private int marks;
    private byte style;
    private byte[][] pieceChoice = new byte[0][];
    private byte[] ranges = new byte[0];
    private Entry[] entries = new Entry[0];

    public byte getStyle() {
        return style;
    }

    public void setStyle(byte style) {
        this.style = style;
        marks |= 65536;
    }

    public byte[][] getPieceChoice() {
        return pieceChoice;
    }

    public void setPieceChoice(byte[][] pieceChoice) {
        this.pieceChoice = pieceChoice;
        marks |= 2048;
    }

    public byte[] getRanges() {
        return ranges;
    }

    public Entry[] getEntries() {
        return entries;
    }

    /** Marks fields to send. */
    public void markChanged(int bits) {
        marks |= bits;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 65536) != 0) {
            out.put(style);
        }
        if ((marks & 2048) != 0) {
            // The row count is cast to short, so it must stay within short range; each row carries
            // its own length.
            out.put((short) pieceChoice.length);
            for (byte[] row : pieceChoice) {
                out.put(row);
            }
        }
        out.put(ranges);
        out.put(entries);
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        // A missing bit leaves the earlier value in place rather than resetting it; style keeps
        // whatever it held before this read.
        if ((marks & 65536) != 0) {
            style = in.getByte();
        }
        if ((marks & 2048) != 0) {
            pieceChoice = new byte[in.getShort()][];
            for (int i = 0; i < pieceChoice.length; i++) {
                pieceChoice[i] = in.getBytes();
            }
        }
        ranges = in.getBytes();
        entries = in.getArray(Entry[]::new, Entry::new);
    }
}
