/*
 * Carries one chat line in both directions. An int of marks flags channel (1), text (2), seat (4),
 * sender (8) and link (64), and write and read handle only the flagged fields, in that order. When
 * building, each mark call records its bit as the last mark and the following put stores the
 * value. The last mark changes only where a string goes: to link under 64, and to text otherwise.
 */
package model.chat;

import model.io.Payload;
import model.io.Record;

/**
 * A chat message. Built like a Payload: mark(bit) then put(value) for mode (1), text (2), seat (4)
 * and item link (64); read with the sender (8).
 */
public class ChatMessage implements Record {

    private int marks;
    private byte channel;
    private String text = "";
    private int seat;
    private String sender = "";
    private String link = "";
    /**
     * Not part of the record: write and read never touch it, so it holds whatever setDisplayText
     * last gave.
     */
    private String displayText = "";

    public byte getChannel() {
        return channel;
    }

    public String getText() {
        return text;
    }

    public String getSender() {
        return sender;
    }

    public int getSeat() {
        return seat;
    }

    public String getLink() {
        return link;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    /**
     * Used only to route the next put(String), and never written.
     */
    private int lastMark;

    /** Marks the field that the next put fills. */
    public void mark(int bit) {
        marks |= bit;
        lastMark = bit;
    }

    public void put(byte mode) {
        channel = mode;
    }

    /** The text, or the item link when link was the last mark. */
    public void put(String value) {
        // Example: mark(2) then put("hi") sets text, and mark(64) then put("x") sets link. A put
        // whose bit was never marked still stores its value, but write skips that value.
        if (lastMark == 64) {
            link = value;
        } else {
            text = value;
        }
    }

    public void put(int seatIndex) {
        seat = seatIndex;
    }

    @Override
    public void write(Payload out) {
        out.put(marks);
        if ((marks & 1) != 0) {
            out.put(channel);
        }
        if ((marks & 2) != 0) {
            out.put(text);
        }
        if ((marks & 4) != 0) {
            out.put(seat);
        }
        if ((marks & 8) != 0) {
            out.put(sender);
        }
        if ((marks & 64) != 0) {
            out.put(link);
        }
    }

    @Override
    public void read(Payload in) {
        marks = in.getInt();
        if ((marks & 1) != 0) {
            channel = in.getByte();
        }
        if ((marks & 2) != 0) {
            text = in.getString();
        }
        if ((marks & 4) != 0) {
            seat = in.getInt();
        }
        if ((marks & 8) != 0) {
            sender = in.getString();
        }
        if ((marks & 64) != 0) {
            link = in.getString();
        }
    }
}
